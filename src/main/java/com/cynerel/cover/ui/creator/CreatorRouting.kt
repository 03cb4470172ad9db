/*
 * Builds the intents that open CreatorActivity and works out per-category editor settings from a
 * category id string. The import intent carries a copy of the layout model whose text ratio factor
 * is chosen from the category id. It also carries an EditorConfig built from the same id.
 * CreatorActivity reads both back using the keys declared here. The drafts intent carries only a
 * draft id. Each category lookup is a membership test on exact id strings, so ids outside every
 * list fall through to the default branch.
 */
package com.cynerel.cover.ui.creator

import android.content.Context
import android.content.Intent
import android.util.Log
import com.cynerel.cover.data.model.EdgeType
import com.cynerel.cover.data.model.EditorConfig
import com.cynerel.cover.data.model.EditorPaddingLevel
import com.cynerel.cover.data.model.LayoutDetailModel
import com.cynerel.cover.data.model.PreviewType
import com.cynerel.cover.data.model.TextRatioFactor

object CreatorRouting {
    const val TEMPLATE_META_DATA = "template_meta_data"
    const val DRAFT_ID = "draft_id"
    const val EDITOR_CONFIG = "editor_config"

    fun getImportTemplateIntent(
        context: Context,
        layoutDetailModel: LayoutDetailModel,
        categoryId: String
    ): Intent {
        Log.e("getImportTemplateIntent","CategoryId: $categoryId")
        val intent = Intent(context, CreatorActivity::class.java)
        intent.putExtra(
            TEMPLATE_META_DATA,
            layoutDetailModel.copy(
                textRatioFactor = categoryId.getTextRatioFactor()
            )
        )
        intent.putExtra(EDITOR_CONFIG, categoryId.prepareEditorConfig())
        return intent
    }

    fun getDraftsImportIntent(context: Context, draftId: String): Intent {
        val intent = Intent(context, CreatorActivity::class.java)
        // NEW_TASK allows starting from a context that is not an activity. CLEAR_TOP brings an
        // existing CreatorActivity in the task to the front, finishing the activities above it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(DRAFT_ID, draftId)
        return intent
    }

    private fun String.prepareEditorConfig() : EditorConfig {
        val previewType = when(this) {
            in singlePreviewCategoryIds -> PreviewType.Single
            else -> PreviewType.Multiple
        }

        Log.e("PrepareEditorConfig","PrepareEditorConfig + $this")

        val edgeType = when(this) {
            in sharpEdgeCategoryIds -> EdgeType.Default
            else -> EdgeType.Rounded
        }

        // Scale-down is enabled unless the id is in skipScaleDownCategoryIds. For example, "71"
        // gives scale-down false, Single preview, Default edges and Huge padding, while "40" gives
        // scale-down true, Multiple preview and Rounded edges.
        return EditorConfig(
            !skipScaleDownCategoryIds.contains(this),
            previewType,
            edgeType,
            getEditorPaddingLevels()
        )
    }

    private fun String.getEditorPaddingLevels():EditorPaddingLevel {
        // Ids "100" and "143" get Low padding; an id such as "72" falls through to Huge.
        return when (this) {
            in listOf("")-> EditorPaddingLevel.None
            in listOf("100", "143") -> EditorPaddingLevel.Low
            else -> EditorPaddingLevel.Huge
        }
    }

    // Conditional Checks
    private val skipScaleDownCategoryIds = listOf(
        "71",
        "84",
        "100",
        "143"
    )

    private val singlePreviewCategoryIds = listOf(
        "71",
        "72",
        "84",
        "100",
        "143"
    )
    private val sharpEdgeCategoryIds = listOf(
        "71",
        "72",
        "84",
        "100",
        "143"
    )
    private val tinyFactorIds = listOf(
        "100",
        "143")
    private val smallFactorIds = listOf("100")
    private val largeFactorIds = listOf(
        "40",
        "48",
        "84"
    )
    private val hugeFactorIds = listOf(
        "1",
        "72"
    )
    /**
     * The branches are checked in order and the first matching list wins. So "100", which is also
     * in smallFactorIds, resolves to Tiny. Ids in no list, such as "71", get Medium.
     */
    private fun String.getTextRatioFactor(): TextRatioFactor {
        return when (this) {

            in tinyFactorIds -> TextRatioFactor.Tiny
            in smallFactorIds -> TextRatioFactor.Small
            in largeFactorIds -> TextRatioFactor.Large
            in hugeFactorIds -> TextRatioFactor.Huge
            else -> TextRatioFactor.Medium
        }
    }
}
