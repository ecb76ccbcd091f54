/*
 * Events for the ways a locked post can be unlocked: subscribing to a membership plan, paying, or
 * a choice between the two, or, from the feed, the tapped post whose options are still to be
 * worked out.
 */
package to.valreza.android.ui.model.post

import to.valreza.android.model.FeedListItem
import to.valreza.android.model.MembershipPlanSubscriptionRequiredData
import to.valreza.android.model.PostPurchaseMethod

sealed class PostUnlockUiEvent {

    data class HandleSubscribe(
        val data: MembershipPlanSubscriptionRequiredData.Post,
    ) : PostUnlockUiEvent()

    data class HandlePay(
        val postId: String,
        val authorUid: String,
        val paymentMethod: PostPurchaseMethod.Payment,
    ) : PostUnlockUiEvent()

    /**
     * Carries both methods at once, so whoever handles it can offer either.
     */
    data class HandlePayOrSubscribe(
        val postId: String,
        val authorUid: String,
        val subscriptionMethod: PostPurchaseMethod.Subscription,
        val paymentMethod: PostPurchaseMethod.Payment,
    ) : PostUnlockUiEvent()

    /**
     * A locked feed post was tapped; the feed screen works out its unlock options with onClickUnlock.
     */
    data class ShowUnlockDialog(
        val item: FeedListItem.PostItem,
    ) : PostUnlockUiEvent()
}
