/*
 * Renders the face filter panel: a control row with an on/off toggle and a value slider, category
 * tabs, a pager of filter item rows, and a bottom bar with collapse and reset buttons.
 * FaceFilterPanel reads each flow of FilterPanelState with collectAsState and passes plain values
 * down. Every user action goes back up as a lambda that becomes a FilterPanelEvent or a side
 * effect on that state. The selected tab picks the pager page through a LaunchedEffect. ViewSlider
 * hosts a Material Slider View through AndroidView and draws its label, centre line and dots with
 * Compose on top of it.
 */
package to.valreza.android.ui.faceFilter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.google.android.material.slider.Slider
import kotlin.math.roundToInt
import kotlin.ranges.IntRange
import kotlinx.coroutines.flow.MutableStateFlow
import to.valreza.android.R
import to.valreza.android.ui.model.faceFilter.FaceFilterCategory
import to.valreza.android.ui.model.faceFilter.FilterCategoryTab
import to.valreza.android.ui.model.faceFilter.FilterItem
import to.valreza.android.ui.model.faceFilter.FilterPanelEvent
import to.valreza.android.ui.model.faceFilter.FilterPanelSideEffect
import to.valreza.android.ui.model.faceFilter.FilterPanelState
import to.valreza.android.ui.model.faceFilter.FilterType
import to.valreza.android.utils.vibrate

/**
 * Builds one tab per FaceFilterCategory entry in enum order, and marks only the first entry (index
 * 0) as selected. Because it is a top-level flow, every reader shares the same list.
 */
val filterCategoryTabs: MutableStateFlow<List<FilterCategoryTab>> = MutableStateFlow(
    FaceFilterCategory.values().mapIndexed { index, faceFilterCategory ->
        FilterCategoryTab(index == 0, faceFilterCategory)
    }
)

/**
 * Root of the panel; the order of the children in the Column sets the vertical order on screen:
 * controls, then tabs, then items, then the bottom bar.
 */
@Composable
fun FaceFilterPanel(filterPanelState: FilterPanelState) {
    val density = LocalDensity.current
    // Kept as a State object rather than a plain value, because FilterCategoryTabs reads .value
    // itself and so recomposes on its own when the list changes.
    val filterCategories = filterPanelState.filterCategories.collectAsState()
    // The page count comes from the enum size, so every category ordinal is a valid page index for
    // animateScrollToPage below.
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f
    ) { FaceFilterCategory.values().size }
    // Created once, with no key, and sized to the category count of the first composition.
    // FilterCategoryTabs writes tabWidths[index], so the category list must never grow past that
    // size, or the write goes out of bounds.
    val tabItemWidth = remember { mutableStateListOf<Dp>().apply { repeat(filterCategories.value.size) { add(0.dp) } } }
    // Recomputed only when the category list instance changes. If no tab is marked selected, it
    // falls back to SKIN, so the pager always has a target page.
    val selectedFaceFilterCategory = remember(filterCategories.value) {
        filterCategories.value.firstOrNull { it.isSelected }?.faceFilterCategory ?: FaceFilterCategory.SKIN
    }

    // Keyed on the category, so the pager animates only when the selection actually changes.
    // Recompositions with the same category do not restart the scroll.
    LaunchedEffect(selectedFaceFilterCategory) {
        pagerState.animateScrollToPage(selectedFaceFilterCategory.ordinal)
    }

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // A background tap on the control row sends a collapse side effect directly. All other
        // actions go through onFilterPanelEvent.
        FilterControlSection(
            selectedFilterType = filterPanelState.selectedFilter.collectAsState().value?.filterType,
            isFilterEnabled = filterPanelState.isFilterEnabled.collectAsState().value,
            isVisibleSlider = filterPanelState.isVisibleSlider.collectAsState().value,
            sliderPosition = filterPanelState.sliderPosition.collectAsState().value,
            filterEnabledBtnClicked = { filterPanelState.onFilterPanelEvent(FilterPanelEvent.FilterEnabledBtnClicked) },
            sliderPositionChanged = { filterPanelState.onFilterPanelEvent(FilterPanelEvent.FilterSliderDragged(it)) },
            onBackgroundClicked = {
                filterPanelState.sendFilterSideEffect(FilterPanelSideEffect.FilterSheetCollapse)
            }
        )

        // The tabs, items and bottom bar share one translucent white background. The control row
        // above stays outside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.white90Tr))
        ) {
            FilterCategoryTabs(
                filterCategories = filterCategories,
                tabWidths = tabItemWidth,
                density = density,
                onTabClicked = { filterPanelState.onFilterPanelEvent(FilterPanelEvent.FilterCategoryClicked(it)) }
            )

            FilterItems(
                isEnabledFilterExtension = filterPanelState.isFilterEnabled.collectAsState().value,
                pagerState = pagerState,
                selectedFaceFilterCategory = selectedFaceFilterCategory,
                skinFilters = filterPanelState.skinFilters.collectAsState().value,
                faceFilters = filterPanelState.faceFilters.collectAsState().value,
                moodFilters = filterPanelState.moodFilters.collectAsState().value,
                onFilterItemClick = { filterPanelState.onFilterPanelEvent(FilterPanelEvent.FilterSelected(it)) },
            )

            // The reset click is disabled, and the icon dimmed, whenever isResetBtnEnabled is
            // false.
            PanelBottomBar(
                onFilterSheetCollapse = { filterPanelState.onFilterPanelEvent(FilterPanelEvent.CollapseBtnClicked) },
                onRest = { filterPanelState.onFilterPanelEvent(FilterPanelEvent.ResetBtnClicked) },
                isResetBtnEnabled = filterPanelState.isResetBtnEnabled.collectAsState().value,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun FaceFilterPanelPv() {
    MaterialTheme {
    }
}

/**
 * Lays out the tabs in a row above a 1dp bottom border. Each tap hands the tapped
 * FilterCategoryTab back to the caller, and each text layout records its measured width into
 * tabWidths.
 */
@Composable
private fun FilterCategoryTabs(
    filterCategories: State<List<FilterCategoryTab>>,
    tabWidths: SnapshotStateList<Dp>,
    density: Density,
    onTabClicked: (FilterCategoryTab) -> Unit
) {
    // indexOfFirst returns -1 when no tab is selected; in that case no index matches, and every
    // tab is drawn in the unselected style.
    val selectedTabIndex = remember(filterCategories.value) {
        filterCategories.value.indexOfFirst { it.isSelected }
    }

    Row(
        Modifier
            .fillMaxWidth()
            .bottomBorder(1.dp, color = colorResource(id = R.color.gray20tr30))
    ) {
        // The first tab gets a 16dp start inset. The later tabs rely only on their own 12dp
        // horizontal text padding for spacing.
        filterCategories.value.forEachIndexed { index, screen ->
            val isSelectedTab = remember(index, selectedTabIndex) { index == selectedTabIndex }
            val tabTextColor = if (isSelectedTab) colorResource(id = R.color.gray100) else colorResource(id = R.color.gray80)
            // Bold (700) for the selected tab and regular (400) otherwise, so the highlight shows
            // in both weight and colour.
            val fontWeight = remember(isSelectedTab) { if (isSelectedTab) FontWeight(700) else FontWeight(400) }

            Column(
                modifier = Modifier
                    .padding(
                        start = if (index == 0) 16.dp else 0.dp
                    )
                    .clickable {
                        onTabClicked(screen)
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The 3dp bottom padding adds to the 8dp vertical padding, giving 8dp above the
                // text and 11dp below it.
                Text(
                    text = stringResource(id = screen.faceFilterCategory.titleRes),
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .padding(horizontal = 12.dp)
                        .padding(bottom = 3.dp),
                    color = tabTextColor,
                    fontSize = 16.sp,
                    fontWeight = fontWeight,
                    onTextLayout = {
                        tabWidths[index] = with(density) {
                            // onTextLayout reports pixels; density converts them to Dp. For
                            // example, 150px at density 3 becomes 50dp.
                            it.size.width.toDp()
                        }
                    }
                )
            }
        }
    }
}

/**
 * The row's end padding is 64dp minus the Material slider's own track side padding, so the visible
 * track ends a fixed distance from the edge whatever that dimension resolves to.
 */
@Composable
private fun FilterControlSection(
    selectedFilterType: FilterType?,
    isFilterEnabled: Boolean,
    isVisibleSlider: Boolean,
    sliderPosition: Float,
    filterEnabledBtnClicked: () -> Unit,
    sliderPositionChanged: (Float) -> Unit,
    onBackgroundClicked: () -> Unit
) {
    // Read from the Material slider's own dimension so that the Compose padding and the canvas
    // overlays line up with the View's track inset.
    val sliderSidePadding = dimensionResource(id = R.dimen.mtrl_slider_track_side_padding)
    // The icon resource switches between the on and off drawables based on isFilterEnabled.
    val imageVector = ImageVector.vectorResource(
        id = if (isFilterEnabled) R.drawable.ic_face_filter_on
        else R.drawable.ic_face_filter_off
    )
    // A fresh interaction source with a null indication makes the background tap show no ripple.
    Row(
        modifier = Modifier
            .padding(end = 64.dp - sliderSidePadding)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) { onBackgroundClicked() }
            .height(64.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The same icon is drawn twice: a gray copy nudged 0.2dp right and 0.5dp down sits behind
        // a white copy, which gives the white icon a faint drop shadow. Both copies send the same
        // toggle click.
        Box {
            Icon(
                imageVector = imageVector,
                contentDescription = null,
                modifier = Modifier
                    .clickable {
                        filterEnabledBtnClicked()
                    }
                    .offset(x = 0.2.dp, y = 0.5.dp)
                    .padding(16.dp)
                    .size(width = 32.dp, height = 24.dp),
                tint = colorResource(id = R.color.gray50)
            )

            Icon(
                imageVector = imageVector,
                contentDescription = null,
                modifier = Modifier
                    .clickable {
                        filterEnabledBtnClicked()
                    }
                    .padding(16.dp)
                    .size(width = 32.dp, height = 24.dp),
                tint = colorResource(id = R.color.white)
            )
        }

        // The slider appears only when it is flagged visible and a filter is selected. With no
        // filter type, ViewSlider would have no range or step to use.
        if (isVisibleSlider && selectedFilterType != null) {
            // Swallows clicks so they don't reach the row's background click handler
            Spacer(
                Modifier
                    .width(12.dp - sliderSidePadding)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null
                    ) {

                    }
            )
            // The Spacer above is 12dp minus the track side padding, so the visible gap between
            // the icon and the track comes out to 12dp.
            ViewSlider(
                selectedFilterType,
                sliderPosition,
                sliderPositionChanged,
                trackSidePadding = sliderSidePadding
            )
        }
    }
}

/**
 * Hosts one LazyRow of filter items per pager page, each with its own list state and coroutine
 * scope.
 */
@Composable
private fun FilterItems(
    isEnabledFilterExtension: Boolean,
    pagerState: PagerState,
    selectedFaceFilterCategory: FaceFilterCategory,
    skinFilters: List<FilterItem>,
    faceFilters: List<FilterItem>,
    moodFilters: List<FilterItem>,
    onFilterItemClick: (FilterItem) -> Unit,
) {
    HorizontalPager(
        modifier = Modifier.fillMaxWidth(),
        state = pagerState,
    ) { page ->
        // The list is chosen by the page index, so every composed page shows its own category's
        // filters. The when is exhaustive over the three categories.
        val selectedFilterList = when (FaceFilterCategory.values()[page]) {
            FaceFilterCategory.SKIN -> skinFilters
            FaceFilterCategory.FACE -> faceFilters
            FaceFilterCategory.MOOD -> moodFilters
        }
        // Remembered inside the page lambda, so each page keeps its own scroll position and scope.
        // These are handed to addFilterItems together with the list.
        val lazyListState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()

        // Items are inset 16dp horizontally and 12dp vertically, with 8dp between them.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            addFilterItems(
                filterItemList = selectedFilterList,
                isEnabledFilterExtension = isEnabledFilterExtension,
                onFilterItemClicked = onFilterItemClick,
                scope = coroutineScope,
                listState = lazyListState
            )
        }
    }
}

@Composable
private fun PanelBottomBar(
    isResetBtnEnabled: Boolean,
    onFilterSheetCollapse: () -> Unit,
    onRest: () -> Unit,
) {
    // SpaceBetween pushes collapse to the start and reset to the end, each 24dp from its edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_chevron_down),
            contentDescription = null,
            modifier = Modifier
                .clickable {
                    onFilterSheetCollapse()
                }
                .size(32.dp)
                .padding(4.dp),
            tint = colorResource(id = R.color.gray80)
        )

        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_refresh),
            contentDescription = null,
            modifier = Modifier
                .clickable(enabled = isResetBtnEnabled) {
                    onRest()
                }
                .size(32.dp)
                .padding(4.dp),
            tint = if (isResetBtnEnabled) colorResource(id = R.color.gray80) else colorResource(id = R.color.gray60)
        )
    }
}

/**
 * A 6dp white circle used as a tick mark on the slider track.
 */
@Composable
private fun SliderSmallDot() {
    Box(
        modifier = Modifier
            .size(6.dp)
            .clip(CircleShape)
            .background(color = colorResource(id = R.color.white)),
    )
}

/**
 * Shows one filter's strength. For Contrast, it is a three-step slider (0, 0.5, 1) with text
 * labels and vibration feedback; for other types, it is a fine slider whose label maps the 0..1
 * position onto the type's visibleRange.
 */
@Composable
private fun ViewSlider(
    filterType: FilterType,
    sliderValue: Float,
    sliderValueChanged: (Float) -> Unit,
    trackSidePadding: Dp
) {
    val context = LocalContext.current
    // isContrast is keyed on filterType, so it is recomputed only when the type changes.
    val isContrast = remember(filterType) { filterType == FilterType.Contrast }
    // Contrast moves in halves; other types move in hundredths.
    val step = remember(isContrast) { if (filterType == FilterType.Contrast) 0.5f else 0.01f }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .offset(x = 2.dp)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // This is a local copy of the position with no key, so it keeps its value across
        // recompositions. The LaunchedEffect below reloads it from sliderValue when the filter
        // type or the incoming value changes.
        val sliderPosition = remember { mutableStateOf(sliderValue) }
        // Holds the filter type seen by the last label effect. It starts as null so that the first
        // effect run never vibrates.
        val currentSlider = remember { mutableStateOf<FilterType?>(null) }
        val hasMinusVisibleRange = remember { mutableStateOf(false) }
        // Only the exact positions 0, 0.5 and 1 map to the low, normal and high strings. Any other
        // value uses the invisible_string resource.
        val sliderLabel = when (sliderPosition.value) {
            0f -> stringResource(id = R.string.face_filter_contrast_low)
            0.5f -> stringResource(id = R.string.face_filter_contrast_normal)
            1f -> stringResource(id = R.string.face_filter_contrast_high)
            else -> stringResource(id = R.string.invisible_string)
        }
        // For non-contrast types, the label is a number. For example, with visibleRange -100..100
        // and position 0.25, the label reads "-50".
        val labelText = remember(sliderPosition.value, hasMinusVisibleRange.value, isContrast, filterType) {
            when {
                isContrast -> sliderLabel
                else -> filterType.visibleRange.mapFractionToRange(sliderPosition.value).toString()
            }
        }

        // Runs on the first composition and again whenever the filter type or the incoming value
        // changes. It resets the local position to the incoming value and flags ranges that start
        // below zero. IntRange.first() throws on an empty range, so visibleRange must not be empty.
        LaunchedEffect(filterType.name, sliderValue) {
            sliderPosition.value = sliderValue
            hasMinusVisibleRange.value = filterType.visibleRange.first() < 0
        }
        // Restarts whenever the label text changes. For Contrast, that happens on each move
        // between 0, 0.5 and 1. It vibrates only when the previous run already saw Contrast, so
        // switching into Contrast from another type stays silent.
        LaunchedEffect(sliderLabel) {
            if (isContrast && currentSlider.value == FilterType.Contrast) {
                context.vibrate()
            }
            currentSlider.value = filterType
        }

        // A half-transparent active track is used for signed ranges and for Contrast, where the
        // white line drawn from the centre marks the value instead.
        val activeTrackColor = remember(hasMinusVisibleRange.value, isContrast) {
            if (hasMinusVisibleRange.value || isContrast) context.getColor(R.color.newColorWhite50Tr)
            else context.getColor(R.color.white)
        }

        // Density converts dp to the pixel sizes the View API expects. At density 3, the thumb
        // radius is 24px and the track height is 6px.
        val density = context.resources.displayMetrics.density
        val thumbRadiusPx = remember(density) { 8 * density }
        val trackHeightPx = remember(density) { 2 * density }

        // factory runs once, when the View is created; update runs on each recomposition that
        // reads changed state.
        AndroidView(
            factory = {
                Slider(context).apply {
                    thumbRadius = thumbRadiusPx.roundToInt()
                    trackHeight = trackHeightPx.roundToInt()
                    // Only drags by the user update the local position and the caller. Values
                    // written programmatically in update report fromUser as false, so they do not
                    // loop back into the callback.
                    addOnChangeListener { _, value, fromUser ->
                        if (fromUser) {
                            sliderPosition.value = value
                            sliderValueChanged(value)
                        }
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth(),
            update = { slider ->
                slider.setTrackActiveTintList(ColorStateList.valueOf(activeTrackColor))
                val newStepPosition = (sliderPosition.value / step).roundToInt() * step
                if (slider.value != newStepPosition && isContrast) slider.value = newStepPosition
                else slider.value = sliderPosition.value
                slider.stepSize = step
            },
        )

        // Padded by the track side padding so that width times position falls on the thumb's x
        // position.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = trackSidePadding)
        ) {
            // The label is drawn 18dp above the canvas top, centred on the thumb.
            drawSliderLabel(context, labelText, size.width * sliderPosition.value)
        }

        // The centre line is shown for signed ranges always, and for Contrast only away from the
        // 0.5 midpoint.
        if (hasMinusVisibleRange.value || (isContrast && sliderPosition.value != 0.5f)) {
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = trackSidePadding)
            ) {
                // Draws from the thumb to the horizontal centre at the canvas's vertical middle,
                // because the canvas's y origin is 0 there.
                drawHorizontalLine(
                    context,
                    size.width * sliderPosition.value,
                    lineYOffset = 0.dp.toPx()
                )
            }
        }

        // For signed ranges, a single dot centred by the Box marks the zero point.
        if (hasMinusVisibleRange.value) SliderSmallDot()
        // For Contrast, three dots spread by SpaceBetween mark the 0, 0.5 and 1 positions.
        if (isContrast) Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            SliderSmallDot()
            SliderSmallDot()
            SliderSmallDot()
        }
    }
}

/**
 * Draws a 2dp white line from xOffset to the canvas centre. xOffset may lie on either side of the
 * centre, so the line can run in either direction.
 */
private fun DrawScope.drawHorizontalLine(context: Context, xOffset: Float, lineYOffset: Float) {
    val canvas = drawContext.canvas.nativeCanvas

    // Get the width of the Canvas
    val width = size.width

    // Define the points for the line
    val startX = xOffset
    val startY = lineYOffset
    val endX = width / 2
    val endY = lineYOffset

    // Draw the line on the Canvas
    val paint = android.graphics.Paint().apply {
        color = context.getColor(R.color.white)
        strokeWidth = 2.dp.toPx()
    }
    canvas.drawLine(startX, startY, endX, endY, paint)
}

/**
 * Draws bold white 12dp text with a 1dp shadow offset down and right. Align.CENTER makes xOffset
 * the horizontal centre of the text, and startY is the text baseline.
 */
private fun DrawScope.drawSliderLabel(
    context: Context,
    labelText: String,
    xOffset: Float
) {
    val startX = xOffset
    val startY = -18.dp.toPx()

    val dx = 1.dp.toPx()
    val dy = 1.dp.toPx()
    val shadowRadius = 1.dp.toPx()
    val shadowColor = context.getColor(R.color.primaryBluetr20)
    val canvas = drawContext.canvas.nativeCanvas

    val paint = android.graphics.Paint().apply {
        color = context.getColor(R.color.white)
        textSize = 12.dp.toPx()
        textAlign = android.graphics.Paint.Align.CENTER
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        setShadowLayer(shadowRadius, dx, dy, shadowColor)
    }
    canvas.drawText(labelText, startX, startY, paint)
}

/**
 * Maps a 0..1 fraction linearly onto the range and rounds to the nearest Int. For example, with
 * 0..100 and 0.374, the result is 37.4, which rounds to 37. A value outside 0..1 prints a stack
 * trace and returns 0 instead of throwing.
 */
private fun IntRange.mapFractionToRange(
    value: Float
): Int {
    if (value !in 0f..1f) {
        Throwable("IllegalArgumentException: value $value is out of range").printStackTrace()
        return 0
    }
    // Uses the end minus the start, not the element count. For -100..100 the length is 200, so a
    // fraction of 1 lands exactly on 100.
    val rangeLength = endInclusive.toFloat() - start
    return (start + rangeLength * value).roundToInt()
}

/**
 * Centres item index in the viewport. When the item is visible, it animates by the gap between the
 * item's centre and the viewport's middle. For example, with offset 300, size 100 and
 * viewportEndOffset 800, the shift is 300 + 50 - 400 = -50px. When the item is not visible, it
 * jumps to the item without animation.
 */
internal suspend fun scrollLazyListToItem(listState: LazyListState, index: Int) {
    val item = listState.layoutInfo.visibleItemsInfo.find { it.index == index }
    item?.let {
        val scrollOffset = (
                item.offset
                        +
                        item.size / 2
                        -
                        listState.layoutInfo.viewportEndOffset / 2
                ).toFloat()

        listState.animateScrollBy(scrollOffset)
    } ?: listState.scrollToItem(index)
}

/**
 * composed gives access to LocalDensity, so the Dp stroke can be turned into pixels once for each
 * place the modifier is used.
 */
fun Modifier.bottomBorder(strokeWidth: Dp, color: Color) = composed {
    val strokeWidthPx = with(LocalDensity.current) { strokeWidth.toPx() }
    Modifier.drawBehind {
        // The line is centred half a stroke above the bottom edge so the whole stroke stays inside
        // the bounds. For example, a 2px stroke on a 40px height draws at y = 39.
        val y = size.height - strokeWidthPx / 2
        drawLine(
            color = color,
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = strokeWidthPx
        )
    }
}
