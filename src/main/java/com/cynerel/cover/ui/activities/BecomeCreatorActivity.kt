/*
 * Screen that shows two lists of built-in drawables, one through TemplateAdapter and one through
 * CoversAdapter. A back icon acts like the system back press. A submit button leaves the app for a
 * fixed external web page.
 */
package com.cynerel.cover.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cynerel.cover.R
import com.cynerel.cover.databinding.ActivityBecomeCreatorScreenBinding
import com.cynerel.cover.ui.adapters.CoversAdapter
import com.cynerel.cover.ui.adapters.TemplateAdapter
import com.cynerel.cover.utils.ApiConstants

class BecomeCreatorActivity : AppCompatActivity() {

    /**
     * Lazy, so the layout is inflated at the first access, which is the setContentView call in
     * onCreate, before initView wires the views.
     */
    private val binding: ActivityBecomeCreatorScreenBinding by lazy {
        ActivityBecomeCreatorScreenBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Drawables handed to TemplateAdapter; changing this list changes what the templates list
     * shows.
     */
    private var templates = arrayOf(R.drawable.group6copy3,R.drawable.group6copy2,R.drawable.group6copy8,R.drawable.group6copy5,R.drawable.group6copy9,R.drawable.group6copy6,
        R.drawable.group6copy7,R.drawable.group6copy10)

    /**
     * Drawables handed to CoversAdapter for the covers list.
     */
    private var covers = arrayOf(R.drawable.rectangle3,R.drawable.rectangle3copy,R.drawable.rectangle3copy2,R.drawable.rectangle3copy3,R.drawable.group_new,R.drawable.group,R.drawable.rectangle3copy6
        ,R.drawable.rectangle3copy7)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {

        binding.rvTemplates.adapter = TemplateAdapter(this, templates)
        binding.rvCovers.adapter = CoversAdapter(this, covers)

        binding.ivBack.setOnClickListener {

            onBackPressed()
        }

        // Opens a fixed profile page through ApiConstants.navigationToBrowser, which takes this
        // activity as the context.
        binding.submitWorkButton.setOnClickListener {


            //navigate to browser

            ApiConstants.navigationToBrowser(this, "https://www.instagram.com/example.account/")
        }


    }
}
