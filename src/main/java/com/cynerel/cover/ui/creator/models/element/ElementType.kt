/*
 * Lists the two kinds of canvas element an Element can be.
 */
package com.cynerel.cover.ui.creator.models.element

enum class ElementType { Text, Image }
