/*
 * Activity that only sets the activity_view_sticker layout and wires no listeners or data.
 */
package com.cynerel.cover.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cynerel.cover.R

class ViewStickerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_sticker)
    }
}
