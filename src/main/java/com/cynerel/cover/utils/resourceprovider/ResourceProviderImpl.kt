/*
 * Resolves each id through the injected application context; an unknown id makes getString throw
 * Resources.NotFoundException.
 */
package com.cynerel.cover.utils.resourceprovider

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ResourceProviderImpl @Inject constructor(@ApplicationContext private val context: Context) :
    ResourceProvider {
    override fun getString(id: Int): String = context.getString(id)
}
