/*
 * Plain holder of the display strings and optional renewal color for one fan's subscription chip.
 */
package to.valreza.android.ui.model.profile

data class ProfileFanUiSponsorshipDataSubscription(
  val membershipPlanTitle: String,
  val membershipPlanPriceText: String,
  val daysSubscribedFrom: String?,
  val daysRenewalOn: String?,
  val daysRenewalOnTextColor: Int?,
)
