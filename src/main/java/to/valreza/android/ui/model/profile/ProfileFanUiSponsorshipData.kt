/*
 * Both the subscription details and rankingScore, kept as a String, may be null.
 */
package to.valreza.android.ui.model.profile

data class ProfileFanUiSponsorshipData(
    val subscription: ProfileFanUiSponsorshipDataSubscription?,
    val rankingScore: String?,
)
