/*
 * Declares what a filter panel state holder provides: the filter lists, categories, selection,
 * slider and flag values as `u_2` properties, and `sideEffect` plus two filter channels as `e_2`.
 * Input arrives through `onFilterPanelEvent` and the send methods.
 */
package to.valreza.android.ui.model.faceFilter

import kotlinx.coroutines.flow.e_2
import kotlinx.coroutines.flow.u_2

interface FilterPanelState {
    val faceFilters: u_2<List<FilterItem>>
    val skinFilters: u_2<List<FilterItem>>
    val moodFilters: u_2<List<FilterItem>>

    val filterSpeedChannel: e_2<FilterItemEnabled>
    val agoraFilterSpeedChannel: e_2<AgoraFilterEnabled>
    val filterCategories: u_2<List<FilterCategoryTab>>
    val isExpanded: u_2<Boolean>
    val isFilterEnabled: u_2<Boolean>
    val isResetBtnEnabled: u_2<Boolean>
    val isVisibleSlider: u_2<Boolean>
    val selectedFilter: u_2<FilterItem?>
    val sliderPosition: u_2<Float>
    val sideEffect: e_2<FilterPanelSideEffect>
    /**
     * The implementation decides when `ok` is invoked.
     */
    fun initEnabledFilters(ok: () -> Unit)
    fun sendFilterSideEffect(sideEffect: FilterPanelSideEffect)
    fun onFilterPanelEvent(event: FilterPanelEvent)
    fun sendEnabledFilter(filterItemEnabled: FilterItemEnabled)
    fun sendEnabledAgoraFilter(agoraFilterEnabled: AgoraFilterEnabled)
}
