/*
 * Passes a post id and payment method straight to FeedFragment.proceedPayment for the
 * fragment.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.PostPurchaseMethod

internal suspend fun proceedPaymentOnClick(
    fragment: FeedFragment,
    postId: String,
    paymentMethod: PostPurchaseMethod.Payment
) {
    fragment.proceedPayment(
        postId,
        paymentMethod
    )
}
