/*
 * Sends a post payment straight to proceedPayment, with no extra checks.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.PostPurchaseMethod

internal suspend fun PostListFragment.runPay(postId: String, payment: PostPurchaseMethod.Payment) {
    proceedPayment(postId, payment)
}
