/*
 * Passes the chosen purchase method to proceedPayment after casting it to a payment.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.PostPurchaseMethod

internal suspend fun PostListFragment.runPayOrSubscribe(
    postId: String,
    method: PostPurchaseMethod
) {
    // The selected method is expected to be a payment here
    proceedPayment(postId, method as PostPurchaseMethod.Payment)
}
