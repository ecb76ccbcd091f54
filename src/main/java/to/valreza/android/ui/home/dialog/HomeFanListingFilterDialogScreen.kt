/*
 * Two Row-scoped composables draw the text labels for the filter dialog's reset and apply buttons.
 * Each label is vertically centred in its row at 14sp normal weight. Reset uses the gray100 colour
 * and apply uses white. Neither one handles clicks, so the caller must make its container
 * clickable.
 */
package to.valreza.android.ui.home.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import to.valreza.android.R
import to.valreza.android.model.ExploreFanFilterItem
import to.valreza.android.model.ExploreFanOrderType

@Composable
fun RowScope.drawResetButton() {
    // This draws only the label, so the tap action must be attached by whatever wraps it.
    Text(
        text = stringResource(id = R.string.explore_fan_category_filter_dialog_button_reset),
        modifier = Modifier
            .align(alignment = Alignment.CenterVertically),
        color = colorResource(id = R.color.gray100),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
    )
}

@Composable
fun RowScope.drawApplyButton() {
    Text(
        text = stringResource(id = R.string.explore_fan_category_filter_dialog_button_apply),
        modifier = Modifier
            .align(alignment = Alignment.CenterVertically),
        color = colorResource(id = R.color.white),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
    )
}

/*
 * Renders a bottom-sheet-style dialog with a fixed toolbar, a fixed bottom bar and a scrollable
 * body, where the body holds two sort choices and a wrapping set of region chips. Every composable
 * here is stateless: the current sort type and region list come in as parameters, and each user
 * action is reported back through a callback. The sort and chip callbacks pass out the chosen
 * value or an updated list, while close, reset and apply carry no data. The caller must store the
 * new value and recompose with it, or nothing on screen changes.
 */
/**
 * Root of the dialog; it only builds layout and forwards every callback to the child composables
 * unchanged.
 */
@Composable
fun HomeFanListingFilterDialogScreen(
    currentSortingType: ExploreFanOrderType,
    filterRegionItems: List<ExploreFanFilterItem>,
    onCloseButtonClicked: () -> Unit,
    onOrderButtonClicked: (ExploreFanOrderType) -> Unit,
    onFilterItemClicked: (List<ExploreFanFilterItem>) -> Unit,
    onResetButtonClicked: () -> Unit,
    onApplyButtonClicked: () -> Unit
) {
    // The fixed 500dp height with only the top corners rounded makes the sheet look attached to
    // the bottom edge; clipping here also clips the toolbar and bottom bar.
    Scaffold(
        modifier = Modifier
            .fillMaxWidth()
            .height(500.dp)
            .clip(
                RoundedCornerShape(
                    topStart = 24.dp,
                    topEnd = 24.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            ),
        topBar = {
            HomeFanListingFilterDialogToolbar(
                onCloseButtonClicked
            )
        },
        bottomBar = {
            HomeFanListingFilterDialogBottomBar(
                onResetButtonClicked = onResetButtonClicked,
                onApplyButtonClicked = onApplyButtonClicked
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 16.dp)
        ) {
            // Section header for the sort choices; the region header below uses the same styling.
            Text(
                stringResource(R.string.explore_fan_category_filter_dialog_sorting_label),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.gray90)
            )
            // Its bottom padding separates the sort buttons from the divider line below.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
            ) {
                // isActive is an equality test against currentSortingType, so exactly one button
                // is highlighted when the value is RECOMMEND or NEW, and none for any other enum
                // value.
                HomeFanListingFilterDialogSortingButton(
                    isActive = currentSortingType == ExploreFanOrderType.RECOMMEND,
                    sortingType = ExploreFanOrderType.RECOMMEND,
                    onOrderButtonClicked = onOrderButtonClicked
                )
                HomeFanListingFilterDialogSortingButton(
                    isActive = currentSortingType == ExploreFanOrderType.NEW,
                    sortingType = ExploreFanOrderType.NEW,
                    onOrderButtonClicked = onOrderButtonClicked
                )
            }
            // A 1dp full-width line between the sort and region sections, drawn as a Spacer with a
            // background colour.
            Spacer(
                modifier = Modifier
                    .background(colorResource(R.color.gray30))
                    .fillMaxWidth()
                    .height(1.dp)
            )
            // Section header for the region chips.
            Text(
                stringResource(R.string.explore_fan_category_filter_dialog_region_filter_label),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.gray90)
            )
            // The chips report a whole new list rather than a single item, so the caller can
            // replace its state in one step.
            HomeFanListingFilterDialogFlexRow(filterRegionItems, onFilterItemClicked)
        }
        // Fade overlay at the bottom of the scrollable content
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // This 16dp gradient sits in a Box laid over the scrolling Column and drawn after it,
            // so content scrolling under the bottom bar fades to white; the Column's own 16dp
            // bottom padding lets the last chips scroll clear of the fade.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(Color.Transparent, Color.White)
                        )
                    )
            )
        }
    }
}

/**
 * Title row with a close button at the start and a centred title; only the close button reacts to
 * taps.
 */
@Composable
fun HomeFanListingFilterDialogToolbar(
    onCloseButtonClicked: () -> Unit
) {
    // Height 66dp minus 24dp top padding leaves a 42dp band, and both children are centred
    // vertically inside it.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(66.dp)
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp
            )
    ) {
        // createRefs gives the handles that constrainAs uses to position the two children relative
        // to each other.
        val (closeButton, title) = createRefs()
        // Clipping to CircleShape before clickable keeps the ripple round within the 24dp touch
        // target, while the 16dp icon sits centred inside it.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .constrainAs(closeButton) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { onCloseButtonClicked() }
                )
        ) {
            Image(
                painterResource(R.drawable.ic_close_toolbar),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.Center)
            )
        }
        // Linked to both parent edges and filling the width with centred text, the title stays
        // centred on the whole row, not on the space after the button; its top and bottom follow
        // the close button, so both share one vertical centre.
        Text(
            stringResource(R.string.explore_fan_category_filter_dialog_title),
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(title) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(closeButton.top)
                    bottom.linkTo(closeButton.bottom)
                },
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.gray100),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * FlowRow is an experimental layout API, which is why the opt-in is needed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HomeFanListingFilterDialogFlexRow(
    filterItems: List<ExploreFanFilterItem>,
    onFilterItemClicked: (List<ExploreFanFilterItem>) -> Unit
) {
    // With maxItemsInEachRow at Int.MAX_VALUE, chips wrap only when the row runs out of width;
    // spacedBy sets only the horizontal gap between chips.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        maxItemsInEachRow = Int.MAX_VALUE
    ) {
        // Chips are drawn in list order; the selection colours come straight from each item's
        // isSelected, so the chip shows whatever the caller last passed in.
        for (filterItem in filterItems) {
            Column {
                // Modifier order matters here: clip, then clickable, then background and border,
                // then padding, so the ripple and the tap area cover the whole rounded chip,
                // padding included.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(24.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = {
                                // Toggle the selection of the clicked region only
                                val copiedFilterRegionItems =
                                    filterItems.map { item ->
                                        if (item.region == filterItem.region) {
                                            // A new ExploreFanFilterItem is built rather than
                                            // changing the old one, leaving the input list
                                            // untouched. Because the match is by region, every
                                            // entry with that region flips together. Example:
                                            // tapping a chip with isSelected true yields a list
                                            // where only that region is false.
                                            ExploreFanFilterItem(
                                                item.region,
                                                item.regionText,
                                                !item.isSelected
                                            )
                                        } else {
                                            // Items of other regions are passed through as the
                                            // same objects.
                                            item
                                        }
                                    }
                                onFilterItemClicked(copiedFilterRegionItems)
                            }
                        )
                        .background(
                            color = colorResource(
                                if (filterItem.isSelected) {
                                    // Selected chips are filled with primaryBlue and given a
                                    // matching border, so the border disappears into the fill;
                                    // unselected chips are white with a gray30 border.
                                    R.color.primaryBlue
                                } else {
                                    R.color.white
                                }
                            ),
                            shape = RoundedCornerShape(24.dp)
                        )
                        .border(
                            width = 2.dp,
                            color = colorResource(
                                if (filterItem.isSelected) {
                                    R.color.primaryBlue
                                } else {
                                    R.color.gray30
                                }
                            ),
                            shape = RoundedCornerShape(24.dp)
                        )
                        .padding(
                            start = 14.dp,
                            top = 12.5.dp,
                            end = 14.dp,
                            bottom = 12.5.dp
                        )
                ) {
                    // Text colour flips with selection so the label stays readable on the blue
                    // fill.
                    Text(
                        filterItem.regionText,
                        modifier = Modifier
                            .background(colorResource(R.color.transparent)),
                        color = colorResource(
                            if (filterItem.isSelected) {
                                R.color.white
                            } else {
                                R.color.gray100
                            }
                        )
                    )
                }
                // Stands in for the vertical gap between wrapped rows, since the FlowRow only
                // spaces items horizontally.
                Spacer(modifier = Modifier.height(7.dp))
            }
        }
    }
}

/**
 * One full-width sort option; a tap always reports its own sortingType, even when it is already
 * active.
 */
@Composable
fun HomeFanListingFilterDialogSortingButton(
    isActive: Boolean,
    sortingType: ExploreFanOrderType,
    onOrderButtonClicked: (ExploreFanOrderType) -> Unit
) {
    // Padding comes before clickable, so the 16dp side margins are outside the tap and ripple
    // area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onOrderButtonClicked(sortingType) }
            )
    ) {
        // The rounded gray20 background marks the active option; inactive rows are white, matching
        // the sheet.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(
                        if (isActive) {
                            R.color.gray20
                        } else {
                            R.color.white
                        }
                    ),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(
                    start = 16.dp,
                    top = 17.dp,
                    end = 16.dp,
                    bottom = 17.dp
                )
        ) {
            // Only RECOMMEND gets its own label; every other sort type falls through to the "new"
            // label.
            Text(
                stringResource(
                    if (sortingType == ExploreFanOrderType.RECOMMEND) {
                        R.string.explore_fan_category_filter_dialog_sorting_recommend
                    } else {
                        R.string.explore_fan_category_filter_dialog_sorting_new
                    }
                ),
                modifier = Modifier.weight(1f),
                fontSize = 16.sp,
                fontWeight = if (isActive) {
                    FontWeight.Bold
                } else {
                    FontWeight.Normal
                },
                color = colorResource(R.color.gray90)
            )
            // The same check icon is always shown; only its tint shows whether the option is
            // active, and the weighted Text before it pushes it to the end of the row.
            Image(
                painterResource(R.drawable.ic_checked_circle),
                contentDescription = null,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp),
                colorFilter = ColorFilter.tint(
                    colorResource(
                        if (isActive) {
                            R.color.primaryBlue
                        } else {
                            R.color.gray50
                        }
                    )
                )
            )
        }
    }
}

/**
 * Reset and apply only call back; neither changes any state in this file.
 */
@Composable
fun HomeFanListingFilterDialogBottomBar(
    onResetButtonClicked: () -> Unit,
    onApplyButtonClicked: () -> Unit
) {
    // The buttons share the width after 32dp of side padding and an 8dp gap, split 3 to 7 by
    // weight. For example, a 360dp row leaves 320dp, giving 96dp to reset and 224dp to apply.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp
            )
    ) {
        // Clipping to CircleShape at a 50dp height gives the button fully rounded ends.
        Button(
            onClick = { onResetButtonClicked() },
            modifier = Modifier
                .clip(CircleShape)
                .height(50.dp)
                .weight(3f),
            colors = ButtonDefaults.buttonColors(
                colorResource(R.color.gray20)
            )
        ) {
            Text(
                "초기화",
                color = colorResource(R.color.gray100)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // Same shape as the reset button but wider, and coloured primaryBlue to stand out.
        Button(
            onClick = { onApplyButtonClicked() },
            modifier = Modifier
                .clip(CircleShape)
                .height(50.dp)
                .weight(7f),
            colors = ButtonDefaults.buttonColors(
                colorResource(R.color.primaryBlue)
            )
        ) {
            Text(
                "적용",
                color = colorResource(R.color.white)
            )
        }
    }
}

@Preview
@Composable
private fun HomeFanListingFilterDialogPreview() {
    // Preview only: fixed sample regions, some selected and some not, with RECOMMEND active and
    // no-op callbacks, so taps do not change the rendered state.
    HomeFanListingFilterDialogScreen(
        currentSortingType = ExploreFanOrderType.RECOMMEND,
        filterRegionItems = listOf(
            ExploreFanFilterItem("korea", "대한민국", true),
            ExploreFanFilterItem("eastAsia", "동아시아", true),
            ExploreFanFilterItem("southeastAsia", "동남아시아", false),
            ExploreFanFilterItem("northAmericaOceaniaUk", "북아메리카, 오세아니아, 영국", false),
            ExploreFanFilterItem("latinAmericaSpain", "라틴아메리카, 스페인", true),
            ExploreFanFilterItem("otherCountries", "기타 국가", true)
        ),
        onCloseButtonClicked = {},
        onOrderButtonClicked = {},
        onFilterItemClicked = {},
        onResetButtonClicked = {},
        onApplyButtonClicked = {}
    )
}
