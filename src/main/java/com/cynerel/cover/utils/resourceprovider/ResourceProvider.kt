/*
 * Lets callers fetch string resources by id without holding a Context.
 */
package com.cynerel.cover.utils.resourceprovider

import androidx.annotation.StringRes

interface ResourceProvider {
    fun getString(@StringRes id: Int): String
}
