/*
 * User and lifecycle events passed to onIntent: a resume event, plus one click per menu entry and
 * one for the tooltip.
 */
package to.valreza.android.ui.model.quareLin.home

sealed class QuareLinHomeUiIntent {
    object OnResume : QuareLinHomeUiIntent()

    object OnClickProfileEdit : QuareLinHomeUiIntent()

    object OnClickWelcomeMessageEdit : QuareLinHomeUiIntent()

    object OnClickMembershipPlanCreate : QuareLinHomeUiIntent()

    object OnClickPostCreate : QuareLinHomeUiIntent()

    object OnClickTooltip : QuareLinHomeUiIntent()
}
