package com.cynerel.cover.ui.creator.models.tools

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a tool used in the editor.
 *
 * @property id A unique identifier for the tool.
 * @property title The tool's name.
 * @property icon The tool's icon.
 *
 * @constructor Creates a Tool
 */
@Parcelize
data class ToolEntity(
    val id: Int,
    val title: String,
    val icon: Int
) : Parcelable
