/*
 * Passes a post id and payment method straight to FeedFragment.proceedPaymentStatic for the
 * fragment.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.PostPurchaseMethod

internal suspend fun proceedPaymentOnClick(
    fragment: FeedFragment,
    postId: String,
    paymentMethod: PostPurchaseMethod.Payment
) {
    FeedFragment.proceedPaymentStatic(
        fragment,
        postId,
        paymentMethod
    )
}
