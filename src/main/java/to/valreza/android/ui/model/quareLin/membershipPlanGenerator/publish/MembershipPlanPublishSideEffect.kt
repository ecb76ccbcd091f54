/*
 * Closed set of three singleton side effects for the publish flow, so a when over them can be
 * exhaustive.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish

sealed class MembershipPlanPublishSideEffect {

  object Quit : MembershipPlanPublishSideEffect()

  object GoToComplete : MembershipPlanPublishSideEffect()

  object GoToCompleteAll : MembershipPlanPublishSideEffect()
}
