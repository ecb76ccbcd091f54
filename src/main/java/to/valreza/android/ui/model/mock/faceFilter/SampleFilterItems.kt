/*
 * Supplies a fixed face-filter panel state for previews, backed by constant flows and no-op
 * callbacks. Only skinFilters returns one shared flow object. Every other property getter builds a
 * new MutableStateFlow on each read, so a collector gets one fixed value and nothing it might
 * write reaches later readers. No event, send or init call changes any state, so the panel always
 * shows the same snapshot whatever order it is called in.
 */
package to.valreza.android.ui.model.mock.faceFilter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

import to.valreza.android.ui.faceFilter.filterCategoryTabs
import to.valreza.android.ui.model.faceFilter.AgoraBeautyOptions
import to.valreza.android.ui.model.faceFilter.AgoraFilterEnabled
import to.valreza.android.ui.model.faceFilter.FilterCategoryTab
import to.valreza.android.ui.model.faceFilter.FilterItem
import to.valreza.android.ui.model.faceFilter.FilterItemEnabled
import to.valreza.android.ui.model.faceFilter.FilterPanelEvent
import to.valreza.android.ui.model.faceFilter.FilterPanelSideEffect
import to.valreza.android.ui.model.faceFilter.FilterPanelState
import to.valreza.android.ui.model.faceFilter.FilterType

/**
 * Twenty identical NoseLift items that differ only in isSelected, which is true only for index 0,
 * so exactly one item shows as selected.
 */
private val SampleFilterItems = MutableStateFlow(
    List(20) {
        FilterItem(
            filterType = FilterType.NoseLift,
            isEnabled = true,
            isSelected = it == 0,
            value = 0.0f
        )
    }
)

/**
 * Getters that return new flows can be read in any order and any number of times, because no
 * reader can see another's writes.
 */
val SampleFilterPanelState: FilterPanelState = object : FilterPanelState {
    override val skinFilters: StateFlow<List<FilterItem>>
        get() = SampleFilterItems

    // Mood and face lists are empty, so only the skin tab has items to show.
    override val moodFilters: StateFlow<List<FilterItem>>
        get() = MutableStateFlow(emptyList())

    override val faceFilters: StateFlow<List<FilterItem>>
        get() = MutableStateFlow(emptyList())

    // Level 0.2f is the same value that sliderPosition returns, so the selected item and the
    // slider agree.
    override val selectedFilter: StateFlow<FilterItem>
        get() = MutableStateFlow(FilterItem(FilterType.NoseLift, true, true, 0.2f))

    override val isFilterEnabled: StateFlow<Boolean>
        get() = MutableStateFlow(true)

    override val isResetBtnEnabled: StateFlow<Boolean>
        get() = MutableStateFlow(false)

    override val isVisibleSlider: StateFlow<Boolean>
        get() = MutableStateFlow(true)

    override val sliderPosition: StateFlow<Float>
        get() = MutableStateFlow(0.2f)

    // The ok callback is never invoked.
    override fun initEnabledFilters(ok: () -> Unit) {}

    // flowOf() with no arguments completes at once without emitting anything.
    override val filterSpeedChannel: Flow<FilterItemEnabled>
        get() = flowOf()
    // Unlike filterSpeedChannel, this StateFlow replays its single disabled value to every
    // collector and never completes.
    override val agoraFilterSpeedChannel: Flow<AgoraFilterEnabled>
        get() = MutableStateFlow(AgoraFilterEnabled(
            enabled = false,
            currentAgoraBeautyOptions = AgoraBeautyOptions()
        ))

    override fun sendEnabledFilter(filterItemEnabled: FilterItemEnabled) {}

    override fun sendEnabledAgoraFilter(agoraFilterEnabled: AgoraFilterEnabled) {}

    override fun onFilterPanelEvent(event: FilterPanelEvent) {}

    override val isExpanded: StateFlow<Boolean>
        get() = MutableStateFlow(true)

    // Each collector receives FilterSheetCollapse once, and the flow then stays open without
    // emitting again.
    override val sideEffect: Flow<FilterPanelSideEffect>
        get() = MutableStateFlow(FilterPanelSideEffect.FilterSheetCollapse)

    override fun sendFilterSideEffect(sideEffect: FilterPanelSideEffect) {}

    override val filterCategories: StateFlow<List<FilterCategoryTab>>
        get() = filterCategoryTabs
}
