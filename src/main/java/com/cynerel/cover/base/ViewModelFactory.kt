package com.cynerel.cover.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory<T>(val creator: () -> T) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored. The unchecked cast lets a creator of the wrong type fail only where
     * the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return creator() as T
    }
}
