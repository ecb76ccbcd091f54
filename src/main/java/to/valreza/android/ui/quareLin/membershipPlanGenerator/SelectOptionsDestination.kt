/*
 * Names the two sub-steps under the selectOptions route. Their routes are prefixed with that
 * parent route.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator

@Suppress("EnumEntryName")
enum class SelectOptionsDestination(
  val route: String
) {
  REWARD_OPTIONS("selectOptions/rewardOptions"),
  POST_OPTIONS("selectOptions/postOptions");
}
