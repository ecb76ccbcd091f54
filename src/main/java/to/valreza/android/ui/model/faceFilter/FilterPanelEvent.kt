/*
 * Lists the user actions on the filter panel as one sealed hierarchy, so a `when` over
 * `FilterPanelEvent` can match every case without an else branch.
 */
package to.valreza.android.ui.model.faceFilter

sealed class FilterPanelEvent {
    data class PanelExpandedStateChanged(val isExpanded: Boolean) : FilterPanelEvent()

    object FilterEnabledBtnClicked : FilterPanelEvent()

    /**
     * Actions without a payload are singleton objects, and only actions that carry a value are
     * data classes.
     */
    data class FilterSliderDragged(val position: Float) : FilterPanelEvent()

    data class FilterCategoryClicked(val filterCategoryTab: FilterCategoryTab) :
        FilterPanelEvent()

    data class FilterSelected(val filterItem: FilterItem) : FilterPanelEvent()

    object FilterBtnClicked : FilterPanelEvent()

    object CollapseBtnClicked : FilterPanelEvent()

    object ResetBtnClicked : FilterPanelEvent()

    object FilterSettingSheetResetBtnClicked : FilterPanelEvent()

    object FilterSettingSheetCancelBtnClicked : FilterPanelEvent()

    /**
     * Sent by the state itself, not by the panel: the Agora beauty options to apply and whether
     * filters are on, and a change of the on/off flag.
     */
    data class ApplyAgoraBeauty(val options: AgoraBeautyOptions, val isEnabled: Boolean) : FilterPanelEvent()

    data class FilterEnabledChanged(val isEnabled: Boolean) : FilterPanelEvent()
}
