/*
 * Declares what a filter panel state holder provides: the filter lists, categories, selection,
 * slider and flag values as `StateFlow` properties, and `sideEffect` plus two filter channels as `Flow`.
 * Input arrives through `onFilterPanelEvent` and the send methods.
 */
package to.valreza.android.ui.model.faceFilter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface FilterPanelState {
    val faceFilters: StateFlow<List<FilterItem>>
    val skinFilters: StateFlow<List<FilterItem>>
    val moodFilters: StateFlow<List<FilterItem>>

    val filterSpeedChannel: Flow<FilterItemEnabled>
    val agoraFilterSpeedChannel: Flow<AgoraFilterEnabled>
    val filterCategories: StateFlow<List<FilterCategoryTab>>
    val isExpanded: StateFlow<Boolean>
    val isFilterEnabled: StateFlow<Boolean>
    val isResetBtnEnabled: StateFlow<Boolean>
    val isVisibleSlider: StateFlow<Boolean>
    val selectedFilter: StateFlow<FilterItem?>
    val sliderPosition: StateFlow<Float>
    val sideEffect: Flow<FilterPanelSideEffect>
    /**
     * The implementation decides when `ok` is invoked.
     */
    fun initEnabledFilters(ok: () -> Unit)
    fun sendFilterSideEffect(sideEffect: FilterPanelSideEffect)
    fun onFilterPanelEvent(event: FilterPanelEvent)
    /**
     * Events the state raises itself go through the same handling as the panel's.
     */
    fun sendEvent(event: FilterPanelEvent) = onFilterPanelEvent(event)
    fun sendEnabledFilter(filterItemEnabled: FilterItemEnabled)
    fun sendEnabledAgoraFilter(agoraFilterEnabled: AgoraFilterEnabled)
}
