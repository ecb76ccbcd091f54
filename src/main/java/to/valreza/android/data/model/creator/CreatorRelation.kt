/*
 * Holds whether the viewer follows a creator, plus an optional subscription and subscription
 * nudge, all built from a creator-relation API response.
 */
package to.valreza.android.data.model.creator

import to.valreza.android.api.model.FetchCreatorRelationResponse
import to.valreza.android.model.Subscription

data class CreatorRelation(
    val isFollowing: Boolean,
    val subscription: Subscription? = null,
    val subscriptionNudgeData: SubscriptionNudgeData? = null
) {
    companion object {
        /**
         * Each nested part is converted only when the response carries it, so a missing
         * subscription or nudge stays null.
         */
        fun from(response: FetchCreatorRelationResponse): CreatorRelation {
            return CreatorRelation(
                isFollowing = response.isFollowing,
                subscription = response.subscription?.let { Subscription.fromResponse(it) },
                subscriptionNudgeData = response.nudge?.let { SubscriptionNudgeData.from(it) }
            )
        }
    }
}
