/*
 * Sends a like or unlike for a post to the feed repository and returns its Boolean result.
 */
package to.valreza.android.ui.feed

suspend fun PostDetailViewModel.isLikeUpdated(postId: String, isLiked: Boolean): Boolean {
    return feedRepo.likePost(postId, isLiked)
}
