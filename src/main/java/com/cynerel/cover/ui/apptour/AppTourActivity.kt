package com.cynerel.cover.ui.apptour

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cynerel.cover.R
import com.cynerel.cover.databinding.ActivityAppTourBinding

class AppTourActivity : AppCompatActivity() {

    private val binding by lazy { ActivityAppTourBinding.inflate(layoutInflater) }

    /**
     * Page order is the tour order. clickContinue treats index 1 as the last page, so adding a
     * layout needs that check changed too.
     */
    private val layouts: Array<Int> = arrayOf(R.layout.apptour_layout_second,R.layout.apptour_layout_fourth)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupIntentData()
        initView()
    }

    private fun setupIntentData() {
        // Skip stays hidden unless the caller passes ShowSkip = true. Tapping it just finishes the
        // tour.
        binding.txtShowSkip.visibility = if (intent.getBooleanExtra("ShowSkip",false)) View.VISIBLE else View.GONE
    }

    private fun initView() {

        binding.txtShowSkip.setOnClickListener {
            finish()
        }

        binding.viewpager.adapter = AppTourViewPagerAdapter(this,layouts,object : AppTourViewPagerAdapter.Callback{

            override fun clickContinue(position: Int) {
                // The second page is the last one, so continuing from it closes the tour
                if(position == 1)
                    finish()
                else
                    binding.viewpager.currentItem +=1
            }
        })

        binding.indicator.setViewPager(binding.viewpager)
    }
}
