/*
 * Screen that only inflates its layout through view binding and makes the back icon act like the
 * system back press.
 */
package com.cynerel.cover.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cynerel.cover.databinding.ActivityUnlockFeatureScreenBinding

class UnlockFeatureActivity : AppCompatActivity() {

    /**
     * Lazy, so inflation happens when onCreate first reads it for setContentView.
     */
    private val binding: ActivityUnlockFeatureScreenBinding by lazy {
        ActivityUnlockFeatureScreenBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {

        binding.ivBack.setOnClickListener {

            onBackPressed()
        }

    }
}
