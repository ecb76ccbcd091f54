/*
 * Pays for a post through the fragment's proceedPayment. The cast requires
 * selectedPurchaseMethod to be a PostPurchaseMethod.Payment; any other subtype throws
 * ClassCastException before payment starts.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.PostPurchaseMethod

/**
 * PostDetailFragment 선택된 결제 수단으로 게시물 결제 진행
 */
internal class PostDetailPayOrSubscribeCoroutine(
    private val postDetailFragment: PostDetailFragment,
    private val postId: String,
    private val selectedPurchaseMethod: PostPurchaseMethod,
) {
    suspend fun run() {
        postDetailFragment.proceedPayment(
            postId = postId,
            paymentMethod = selectedPurchaseMethod as PostPurchaseMethod.Payment,
        )
    }
}
