/*
 * Forwards one post's payment, with an already chosen Payment method, to the fragment's
 * proceedPayment. It keeps no state beyond its constructor arguments.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.PostPurchaseMethod

/**
 * PostDetailFragment 게시물 결제 진행
 */
internal class PostDetailPayCoroutine(
    private val postDetailFragment: PostDetailFragment,
    private val postId: String,
    private val paymentMethod: PostPurchaseMethod.Payment,
) {
    suspend fun run() {
        postDetailFragment.proceedPayment(postId, paymentMethod)
    }
}
