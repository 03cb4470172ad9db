/*
 * Activity that closes itself at once: onCreate calls onBackPressed right after super.onCreate and
 * never sets a layout. The companion start helper launches it from any Context with a title extra.
 */
package com.cynerel.cover.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class TestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressed()
    }

    companion object {

        const val EXTRA_TITLE = "intent_extra_title"

        /**
         * Stores the title under EXTRA_TITLE. onCreate does not read it.
         */
        fun start(context: Context, title: String) {
            val intent = Intent(context, TestActivity::class.java).putExtra(EXTRA_TITLE, title)
            context.startActivity(intent)
        }
    }


}
