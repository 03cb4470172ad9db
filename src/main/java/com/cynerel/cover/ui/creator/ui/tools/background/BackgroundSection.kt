/*
 * Shows a background picker panel: a row of category labels above a horizontal strip of round
 * thumbnails, one for each path in the view model's localImages. BackgroundSection reads that path
 * list from model.state and passes each path to RoundImageItem. RoundImageItem decodes its file
 * into a bitmap, keeps it in saveable state, and draws it cropped.
 */
package com.cynerel.cover.ui.creator.ui.tools.background

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.cynerel.cover.ui.creator.CreatorViewModel
import com.cynerel.cover.ui.creator.ui.tools.common.CategorySection
import java.io.File

@Composable
fun BackgroundSection(
    modifier: Modifier = Modifier, model: CreatorViewModel = hiltViewModel()
) {
    val selectedCategory = rememberSaveable { mutableStateOf(0) }
    // These labels go to CategorySection in this order. The value its selection callback receives
    // is only written to the log.
    val categories = listOf("Gallery", "Plain", "Background", "Abstract", "Texture", "WaterColor")
    // The strip shows the thumbnails in the same order as this list.
    val localImages = model.state.localImages

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Color.White, shape = RoundedCornerShape(topEnd = 8.dp, topStart = 8.dp)
            )
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CategorySection(
            items = categories,
            onItemSelected = { Log.d("BackgroundSection", it.toString()) },
            modifier = Modifier.padding(vertical = 4.dp)
        )

        LazyRow {
            // No key is given, so items are tracked by their position in the list.
            items(localImages) { image ->
                RoundImageItem(image)
            }
        }
    }
}

@Composable
fun RoundImageItem(src: String, isSelected: Boolean = false) {
    // This stays null if the file is missing or BitmapFactory.decodeFile returns null. When that
    // happens, nothing is drawn.
    val imgBitmap = rememberSaveable { mutableStateOf<Bitmap?>(null) }
    val file = File(src)
    // A path with no file on disk never decodes, so its item draws nothing. The file is decoded
    // once; writing the state on every composition would recompose again without end.
    if (file.exists() && imgBitmap.value == null) {
        imgBitmap.value = BitmapFactory.decodeFile(file.absolutePath)
    }
    imgBitmap.value?.let {
        // A 30dp corner radius is more than half of the 58dp size, so the clip turns each
        // thumbnail into a full circle.
        Image(
            bitmap = it.asImageBitmap(),
            contentDescription = "BgItem",
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 5.dp)
                .size(58.dp)
                .clip(RoundedCornerShape(30.dp)),
            contentScale = ContentScale.Crop
        )
    }

}
