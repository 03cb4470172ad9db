/*
 * Stateless singleton callback whose invocation does nothing and returns Unit.
 */
package com.cynerel.cover.ui.creator.ui.editor

internal object EditorLayoutNoOp : () -> Unit {
    override fun invoke() = Unit
}
