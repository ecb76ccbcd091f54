/*
 * Publish is the only intent that onIntent receives.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish

sealed class MembershipPlanPublishUiIntent {

  object Publish : MembershipPlanPublishUiIntent()
}
