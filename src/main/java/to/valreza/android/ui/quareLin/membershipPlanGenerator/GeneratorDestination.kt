/*
 * Lists the steps of the membership plan generator, each paired with the route string that
 * addresses it.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator

@Suppress("EnumEntryName")
enum class GeneratorDestination(
  val route: String
) {
  SELECT_OPTIONS("selectOptions"),
  POPULAR_CREATOR_LIST("popularCreatorList"),
  GENERATE("generate"),
  PLAN_EDITOR("planEditor"),
  PUBLISH("publish");
}
