@file:JvmName("CreatorActivityKt")

package com.cynerel.cover.ui.creator

/**
 * A top-level constant, so every file in this package can use it as a log tag.
 */
const val TAG = "CreatorActivity"
