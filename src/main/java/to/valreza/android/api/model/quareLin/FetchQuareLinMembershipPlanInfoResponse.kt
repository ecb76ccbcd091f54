/*
 * Holds membership plan setup info read from JSON: whether a plan already exists (the state key),
 * the available reward and post-count options, and the ID of the post-count option selected at
 * first.
 */
package to.valreza.android.api.model.quareLin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FetchQuareLinMembershipPlanInfoResponse(
    @Json(name = "state")
    public val isMembershipPlanCreated: Boolean,
    @Json(name = "rewards")
    public val rewardOptions: List<QuareLinMembershipPlanRewardOptionResponse>,
    @Json(name = "postNumberOptions")
    public val postOptions: List<QuareLinMembershipPlanPostOptionResponse>,
    @Json(name = "initialSelectedPostNumberOptionId")
    public val initialSelectedPostOptionId: String,
)
