/*
 * Renders a dropdown selector: a rounded, bordered box shows the current choice with an arrow, and
 * tapping it opens a menu listing every item. OutlinedSpinner holds the open/closed flag and the
 * chosen index, and draws both the anchor row and each menu row through OutlinedSpinnerItemView.
 * The caller drives the shown choice through selectedItemText, which is matched against item text
 * on each recomposition. Picking a menu row reports its list index through onItemSelected.
 */
package to.valreza.android.ui.component.spinner

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OutlinedSpinner(
    modifier: Modifier = Modifier,
    unselectedItem: OutlinedSpinnerItem,
    itemList: List<OutlinedSpinnerItem>,
    onItemSelected: (Int) -> Unit,
    selectedItemText: String?,
) {
    // One flag drives menu visibility, the border color (indigo when open, silver when closed) and
    // the arrow direction; the box callback, the anchor, focus changes, dismissal and row clicks
    // all write it.
    var expandState by remember { mutableStateOf(false) }
    var selectedItemIndex by remember { mutableStateOf<Int?>(null) }

    // The first item whose text equals selectedItemText wins, so duplicate texts resolve to the
    // earliest one; null or unmatched text yields no item and the placeholder is shown. In the
    // preview, "item3" maps to index 2.
    val selectedItem = itemList.find { it.textValue == selectedItemText }
    // Runs on every recomposition, so the index is re-derived from selectedItemText and replaces
    // whatever a row click stored locally.
    selectedItemIndex = selectedItem?.let { itemList.indexOf(it) }

    // onFocusChanged copies focus into expandState, so gaining focus opens the menu and losing it
    // closes the menu, independent of taps.
    ExposedDropdownMenuBox(
        expanded = expandState,
        onExpandedChange = {
            expandState = !expandState
        },
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = ColorPalette.white,
                shape = RoundedCornerShape(8.dp),
            )
            .border(
                width = 1.dp,
                color = if (expandState) ColorPalette.indigo else ColorPalette.silver,
                shape = RoundedCornerShape(8.dp)
            )
            .onFocusChanged { focused ->
                expandState = focused.isFocused
            }
    ) {
        // Falls back to the placeholder item when nothing valid is selected
        val selectedItem = selectedItemIndex?.let { itemList.getOrNull(it) } ?: unselectedItem
        // Drawn with isSelectedItem = true, so it shows the arrow and its text does not take its
        // own clicks; menuAnchor ties it to the box so the menu is positioned beneath it.
        OutlinedSpinnerItemView(
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor(),
            item = selectedItem,
            isSelectedItem = true,
            isExpand = expandState,
            onClick = {
                expandState = !expandState
            },
        )

        // The menu width is fixed at 224dp rather than matching the anchor, and any outside
        // dismissal forces the flag to false.
        ExposedDropdownMenu(
            expanded = expandState,
            onDismissRequest = {
                expandState = false
            },
            modifier = Modifier
                .width(
                    224.dp
                )
                .background(ColorPalette.white),
        ) {
            // Each row's index is its position in itemList. A click stores that index, flips the
            // flag (closing the menu, since it is open while rows are visible), and only then
            // calls onItemSelected.
            itemList.forEachIndexed { index, item ->
                OutlinedSpinnerItemView(
                    item = item,
                    onClick = {
                        selectedItemIndex = index
                        expandState = !expandState

                        onItemSelected(index)
                    },
                )
            }
        }
    }
}

/**
 * Draws one row: the text takes all width left after the optional arrow, and a null item renders
 * as empty text.
 */
@Composable
fun OutlinedSpinnerItemView(
    modifier: Modifier = Modifier,
    item: OutlinedSpinnerItem?,
    isSelectedItem: Boolean = false,
    isExpand: Boolean = false,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = ColorPalette.white,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(
                start = 16.dp,
                top = 14.dp,
                end = 16.dp,
                bottom = 14.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The text is clickable only when this is not the anchor row. Its color comes from the
        // item's color resource id when one is set, otherwise brown.
        Text(
            text = item?.textValue ?: "",
            modifier = Modifier
                .weight(1f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    enabled = !isSelectedItem,
                    onClick = onClick,
                ),
            color = item?.textColorValue?.let { colorResource(id = it) } ?: ColorPalette.brown,
        )

        // Only the anchor row gets the arrow, pointing up while expanded and down while collapsed.
        if (isSelectedItem) {
            Icon(
                imageVector = ImageVector.vectorResource(
                    id = if (isExpand) R.drawable.icon_arrow_up else R.drawable.icon_arrow_down
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                    )
                    .size(21.dp)
                    .align(alignment = Alignment.CenterVertically),
                tint = ColorPalette.indigo,
            )
        }
    }
}

@Preview
@Composable
fun OutlinedSpinnerItemViewPreview() {
    // Shows a plain menu row with no arrow and a no-op click.
    OutlinedSpinnerItemView(
        item = OutlinedSpinnerItem(textValue = "Item"),
        isSelectedItem = false,
        isExpand = false,
        onClick = {},
    )
}

@Preview
@Composable
fun OutlinedSpinnerPreview() {
    // Previews a four-item spinner where "item3" is preselected, so the anchor shows it instead of
    // the "please select" placeholder.
    OutlinedSpinner(
        unselectedItem = OutlinedSpinnerItem(textValue = "please select"),
        itemList = listOf(
            OutlinedSpinnerItem(textValue = "item1"),
            OutlinedSpinnerItem(textValue = "item2"),
            OutlinedSpinnerItem(textValue = "item3"),
            OutlinedSpinnerItem(textValue = "item4"),
        ),
        onItemSelected = {},
        selectedItemText = "item3",
    )
}
