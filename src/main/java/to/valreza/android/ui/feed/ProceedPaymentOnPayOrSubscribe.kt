/*
 * Starts payment for a post chosen from a pay-or-subscribe prompt through
 * FeedFragment.proceedPayment.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.PostPurchaseMethod

internal suspend fun proceedPaymentOnPayOrSubscribe(
    fragment: FeedFragment,
    postId: String,
    selectedPurchaseMethod: PostPurchaseMethod
) {

    // Any purchase method other than Payment throws ClassCastException here.
    fragment.proceedPayment(
        postId,
        selectedPurchaseMethod as PostPurchaseMethod.Payment
    )
}
