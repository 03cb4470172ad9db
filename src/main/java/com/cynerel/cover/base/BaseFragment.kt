/*
 * Holds a fragment's view binding only between onCreateView and onDestroyView, so the binding does
 * not outlive its view; subclasses build it in onCreateViewBinding.
 */
package com.cynerel.cover.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = onCreateViewBinding(inflater, container, savedInstanceState)
        return binding().root
    }

    override fun onDestroyView() {
        // Once cleared, binding() throws instead of handing back a stale view.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Call only while the view exists.
     */
    fun binding(): VB {
        return _binding!!
    }

    abstract fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB
}
