/*
 * Defines the two kinds of feed row: a post with its author profile and its access, purchase and
 * subscription flags, or a block of recommended subscriptions.
 */
package to.valreza.android.model

sealed class FeedListItem {

    data class PostItem(
        val post: Post,
        val profile: Profile,
        val isLiked: Boolean,
        val isAdultCertificationNeededToAccess: Boolean,
        val isSubscribed: Boolean? = null,
        val availableLowerLimitMembership: MembershipPlan? = null,
        val isPurchased: Boolean? = null,
        val hasMediaLink: Boolean,
        val watermark: Watermark? = null,
        val index: Int,
    ) : FeedListItem() {
        /** The post opens only with one of the author's memberships, which the viewer picks. */
        val isSelectingMembership: Boolean get() = availableLowerLimitMembership != null
    }

    data class RecommendItem(val list: List<SubscriptionRecommendedListItem>) :
        FeedListItem()
}
