/*
 * Keeps the editor screen's data in one Compose-observable CreatorScreenState, which every loader
 * replaces with a changed copy. Construction starts font, color and local-image flows from the
 * repository and fills the shape and sticker lists for category 0. loadTemplate and
 * loadEditorConfig set their fields directly from the caller. Each loader writes only its own
 * field, so updates don't clear each other.
 */
package com.cynerel.cover.ui.creator

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cynerel.cover.data.model.EditorConfig
import com.cynerel.cover.data.model.LayoutDetailModel
import com.cynerel.cover.data.source.AppRepository
import com.cynerel.cover.utils.ApiConstants
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class CreatorViewModel @Inject constructor(
    private val repository: AppRepository,
) : ViewModel() {

    /**
     * Replaced as a whole through copy, so Compose sees a new value and recomposes.
     */
    var state by mutableStateOf(CreatorScreenState())

    init {
       fetchLocalFonts()
        fetchColors()
        fetchLocalImages()
        fetchShapeList(0)
        fetchStickerSubCategories(0)
    }


    fun loadTemplate(layoutDetailModel: LayoutDetailModel) {

        state = state.copy(layoutDetailModel = layoutDetailModel)
    }



    /**
     * The outer launch only subscribes. launchIn starts a separate collection in viewModelScope
     * that keeps updating state on each emission until the view model is cleared. mapLatest
     * cancels an unfinished block when a newer list arrives.
     */
    private fun fetchLocalFonts() = viewModelScope.launch {
        repository.fetchLocalFonts().mapLatest {
            Log.d("fetchLocalFonts","size: ${it.size}")
            state = state.copy(
                fonts = it
            )
        }.launchIn(viewModelScope)
    }

    private fun fetchColors() = viewModelScope.launch {
        repository.fetchColors().mapLatest {
            Log.d("fetchColors","size: ${it.size}")
            state = state.copy(
                colors = it
            )
        }.launchIn(viewModelScope)
    }


    private fun fetchLocalImages() =
        viewModelScope.launch {
            repository.fetchLocalImages().mapLatest {
                state = state.copy(
                    localImages = it
                )
            }.launchIn(viewModelScope)
        }

    /**
     * Builds the names for category indices 0 to 70 in order, anew on every call.
     */
    fun fetchStickerCategories(): List<String> {
        return mutableListOf<String>().apply {
            repeat(71) { sticker ->
                add(ApiConstants.getStickerCategory(sticker))
            }
        }
    }

        fun fetchStickerSubCategories(position: Int) =
            viewModelScope.launch {
                val stickers: List<String> = mutableListOf<String>().apply {
                    // position indexes the count array directly, so an index outside it throws
                    // inside the coroutine. For example, position 0 yields one URL per index from
                    // 0 until stickercategorycount[0].
                    repeat(ApiConstants.stickercategorycount[position]) { sticker ->
                        add(ApiConstants.getStickerImageFullUrl(position, sticker))
                    }
                }
                state = state.copy(
                    stickers = stickers
                )
            }


    fun fetchShapeCategories(): List<String> {
        return mutableListOf<String>().apply {
            // Four shape categories, with indices 0 to 3.
            repeat(4) { shape ->
                add(ApiConstants.getShapeCategory(shape))
            }
        }
    }

    fun fetchShapeList(position: Int) =
        viewModelScope.launch {
            val shapes: List<String> = mutableListOf<String>().apply {
                // Built the same way as the sticker list, one full URL per shape index in the
                // chosen category.
                repeat(ApiConstants.shapecategorycount[position]) { shape ->
                    add(ApiConstants.getShapeImageFullUrl(position, shape))
                }
            }

            state = state.copy(
                shapes = shapes
            )
        }


    fun loadEditorConfig(editorConfig: EditorConfig) {
        state = state
            .copy(
                editorConfig = editorConfig
            )
    }

}
