package com.cynerel.cover.ui.creator.ui.components

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow

/**
 * Interaction source that never emits anything, so no indication can react to presses.
 */
class NoRippleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = kotlinx.coroutines.flow.emptyFlow()

    override suspend fun emit(interaction: Interaction) {
        // Do nothing, no interaction to emit
    }

    /**
     * Reports success so callers treat the interaction as delivered, though it is dropped.
     */
    override fun tryEmit(interaction: Interaction): Boolean {
        // Prevent any ripple or interaction effect
        return true
    }
}
