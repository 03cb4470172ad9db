/*
 * Three-step guide built the same way: a ViewPager backed by UseCoverAdapter, an indicator
 * attached to the pager, and one text button that moves forward or closes. Scroll callbacks store
 * the reported position in currentPage and relabel the button. Taps then branch on that stored
 * position.
 */
package com.cynerel.cover.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.cynerel.cover.R
import com.cynerel.cover.databinding.ActivityUseReelsCoverBinding
import com.cynerel.cover.ui.adapters.UseCoverAdapter

class UseReelsCoverActivity : AppCompatActivity() {

    private val binding: ActivityUseReelsCoverBinding by lazy {
        ActivityUseReelsCoverBinding.inflate(layoutInflater)
    }

    /**
     * Only three entries, so index 2 is the final page that the label and click logic test for.
     */
    private var images = arrayOf(R.drawable.home_screen,R.drawable.edit,R.drawable.share)
    /**
     * Shared between the scroll callback, which sets it, and the click handler, which reads it.
     */
    private  var currentPage=0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {


        //add adapter
        binding.viewpager.adapter = UseCoverAdapter(this,images)

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

                // During a drag the pager reports the page on the left, so currentPage can lag the
                // page the user is landing on.
                currentPage=position


                // Example: position 2 shows Done, while positions 0 and 1 show Next.
                if (currentPage==2)
                {

                    binding.tvNext.text="Done"
                }else {

                    binding.tvNext.text="Next"
                }

            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })


        binding.tvNext.setOnClickListener {

            // Page 0 goes to the else branch and steps forward. Page 1 steps to page 2 and
            // relabels the button Done. Page 2 closes the screen.
            when(currentPage)
            {

                1->{

                    // The resulting scroll fires onPageScrolled, which refreshes currentPage
                    // before the next tap.
                    binding.viewpager.currentItem=binding.viewpager.currentItem+1
                    binding.tvNext.text="Done"
                }

                2->{

                    finish()
                }

                else ->{

                    binding.tvNext.text="Next"
                    binding.viewpager.currentItem=binding.viewpager.currentItem+1
                }
            }

        }

        binding.indicator.setViewPager(binding.viewpager)

        binding.ivBack.setOnClickListener {

            onBackPressed()
        }

    }
}
