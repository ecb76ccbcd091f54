/*
 * User actions the home screen passes to MembershipPlanManagementHomeState.onIntent.
 */
package to.valreza.android.ui.model.membership.management.home

sealed class MembershipPlanManagementHomeUiIntent {
    object OnClickToolbarGuideButton : MembershipPlanManagementHomeUiIntent()
    /**
     * Carries which guide dialog menu entry the user picked.
     */
    data class OnSelectGuideDialogMenu(val selectedMenu: MembershipPlanManagementHomeGuideDialogMenu) :
        MembershipPlanManagementHomeUiIntent()

    /**
     * Names the clicked plan by its id string.
     */
    data class OnClickItemExpand(val membershipPlanId: String) :
        MembershipPlanManagementHomeUiIntent()

    object OnDismissEditableGuideTooltip : MembershipPlanManagementHomeUiIntent()
}
