/*
 * Draws one cell of the filter list for the item at the given index, as a fixed 56 by 72 dp tile.
 * Taps are accepted only while isEnabledFilterExtension is true. A tap reports the item through
 * onFilterItemClick and then scrolls listState to the same index on coroutineScope. MOOD items
 * hand the whole tile to MoodFilterContent. Every other category gets an icon, a marquee label and
 * an applied-filter dot, all in one state-dependent color.
 */
package to.valreza.android.ui.faceFilter

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import kotlinx.coroutines.CoroutineScope

import androidx.compose.ui.unit.sp

import to.valreza.android.R
import to.valreza.android.ui.model.faceFilter.FaceFilterCategory
import to.valreza.android.ui.model.faceFilter.FilterItem
import to.valreza.android.utils.valrezaLaunch

/** Item content of the indexed lazy list of filter items. */
class FilterItemContentLambda(
    private val items: List<FilterItem>,
    private val isEnabledFilterExtension: Boolean,
    private val onFilterItemClick: (item: FilterItem) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
) {

    /**
     * clip comes before clickable, so the click indication is drawn inside the 4 dp rounded
     * corners. With enabled false, the tile ignores taps but is still drawn.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val item = items[index]
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .size(width = 56.dp, height = 72.dp)
                .clickable(
                    enabled = isEnabledFilterExtension,
                    onClick = {
                        onFilterItemClick(item)
                        // Scroll the list to the clicked item
                        coroutineScope.valrezaLaunch {
                            // onFilterItemClick has already run synchronously by this point. The
                            // scroll goes through valrezaLaunch on coroutineScope, using the same
                            // index the list passed in.
                            scrollLazyListToItem(listState, index)
                        }
                    },
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the category decides the layout. MOOD gets a ConstraintLayout that fills the
            // whole tile, so MoodFilterContent positions its own children.
            when (item.filterType.filterCategory) {
                FaceFilterCategory.MOOD -> {
                    ConstraintLayout(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        MoodFilterContent(
                            item = item,
                            enabled = isEnabledFilterExtension,
                        )
                    }
                }

                else -> {
                    // Disabled wins over selected: a selected item is still gray60 while the
                    // extension is off. primaryRed appears only when the item is both enabled and
                    // selected.
                    val iconColor = when {
                        !isEnabledFilterExtension -> colorResource(R.color.gray60)
                        item.isSelected -> colorResource(R.color.primaryRed)
                        else -> colorResource(R.color.gray80)
                    }
                    // Heights add up to the tile: 8+32+8 dp for the icon, 12 dp for the label and
                    // 8+4 dp for the dot make 72 dp. Without the dot, the top-arranged column
                    // leaves 12 dp empty at the bottom.
                    Icon(
                        painter = painterResource(item.filterType.image),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .size(32.dp),
                        tint = iconColor,
                    )
                    // The label is fixed at 12 dp tall and 10 sp. basicMarquee scrolls text wider
                    // than the 56 dp tile instead of wrapping it.
                    Text(
                        modifier = Modifier
                            .height(12.dp)
                            .basicMarquee(),
                        text = stringResource(item.filterType.des),
                        style = TextStyle(
                            color = iconColor,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center,
                        ),
                    )
                    // Dot marking an applied filter
                    if (item.isEnabled) {
                        // The dot follows isEnabled, not isSelected, so an applied but unselected
                        // filter still shows it, in the same color as the icon.
                        Box(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .size(4.dp)
                                .clip(CircleShape)
                                .background(iconColor),
                        )
                    }
                }
            }
        }
    }
}
