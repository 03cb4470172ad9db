/*
 * Renders a horizontally scrolling row of pill-shaped labels with one highlighted selection.
 * CategorySection holds the selected index in saveable state and passes each label to
 * CategoryItem, which picks colors from the selected flag and reports clicks back. Clicking an
 * unselected label updates the index and then notifies onItemSelected with it.
 */
package com.cynerel.cover.ui.creator.ui.tools.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cynerel.cover.ui.creator.ui.components.simpleClickable
import com.cynerel.cover.ui.creator.ui.theme.Purple10
import com.cynerel.cover.ui.creator.ui.theme.Purple50

@Composable
fun CategorySection(
    items: List<String>,
    onItemSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts at 0, so the first label shows as selected without onItemSelected being called;
    // survives configuration changes.
    var selectedItem by rememberSaveable { mutableStateOf(0) }
    LazyRow(modifier = modifier) {
        itemsIndexed(items) { index, item ->
            CategoryItem(
                title = item,
                isSelected = selectedItem == index,
                onSelected = {
                    if (selectedItem != index) {
                        // The guard above means clicking the already selected label fires no
                        // callback.
                        selectedItem = index
                        // State is updated first, so the callback receives the new index.
                        onItemSelected(selectedItem)
                    }
                },
                modifier = Modifier.padding(horizontal = 8.dp)
            )
        }
    }
}

@Composable
fun CategoryItem(
    title: String,
    isSelected: Boolean,
    onSelected: (String) -> Unit,
    modifier: Modifier = Modifier
){
    // Selected labels get white text on Purple50; others get Purple50 text on Purple10.
    val textColor = if (isSelected) Color.White else Purple50
    val backgroundColor = if (isSelected) Purple50 else Purple10

    // Background and click handling come before padding, so both cover the padded area.
    Text(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(20.dp))
            .simpleClickable { onSelected(title) }
            .padding(horizontal = 14.dp, vertical = 10.dp)
        ,
        text = title.uppercase(),
        color = textColor,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold
    )

}
