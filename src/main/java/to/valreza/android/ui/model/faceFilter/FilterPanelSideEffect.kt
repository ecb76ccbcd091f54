/*
 * Lists the one-off effects the filter panel can emit as a sealed hierarchy, which a collector
 * matches case by case.
 */
package to.valreza.android.ui.model.faceFilter

import androidx.annotation.StringRes

sealed class FilterPanelSideEffect {
    object FilterSettingResetBottomSheetOpen : FilterPanelSideEffect()

    data class FilterEnabled(val enabled: Boolean) : FilterPanelSideEffect()

    object FilterSheetCollapse : FilterPanelSideEffect()

    object FilterSheetExpanded : FilterPanelSideEffect()

    object OnDestroy : FilterPanelSideEffect()

    data class TopToastShow(@StringRes val msg: Int) : FilterPanelSideEffect()
}
