/*
 * Gives activities a view binding that is set as content in onCreate, a progress dialog built on
 * first use, and hiding of the soft keyboard on touches. Subclasses only supply
 * onCreateViewBinding.
 */
package com.cynerel.cover.base

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.cynerel.cover.ui.common.ProgressDialog

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    protected val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this)
    }
    lateinit var binding: VB
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before setContentView, so anything reading it before super.onCreate
        // returns would hit an uninitialized lateinit.
        binding = onCreateViewBinding()
        setContentView(binding.root)
    }

    abstract fun onCreateViewBinding(): VB

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This runs for every touch event, including moves, while a view holds focus, and the
        // event is still dispatched afterwards.
        currentFocus?.also {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }
}
