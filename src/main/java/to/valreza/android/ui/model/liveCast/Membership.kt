/*
 * Pairs a membership plan id with its title and a target uid.
 */
package to.valreza.android.ui.model.liveCast

data class Membership(
	val title: String,
	val targetUid: String,
	val membershipPlanId: String,
) {
}
