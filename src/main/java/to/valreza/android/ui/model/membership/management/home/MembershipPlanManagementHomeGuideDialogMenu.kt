/*
 * Guide dialog menu entries; each is a singleton object, so entries carry no data and compare by
 * identity.
 */
package to.valreza.android.ui.model.membership.management.home

sealed class MembershipPlanManagementHomeGuideDialogMenu {
    object PopularCreator : MembershipPlanManagementHomeGuideDialogMenu()
    object ActivityGuide : MembershipPlanManagementHomeGuideDialogMenu()
    object ContentGuideline : MembershipPlanManagementHomeGuideDialogMenu()
    object WithdrawGuide : MembershipPlanManagementHomeGuideDialogMenu()
}
