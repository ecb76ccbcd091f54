/*
 * Suspending like and unlike operations for a post id, each returning a Boolean.
 */
package to.valreza.android.repo.post

interface PostLikeRepository {
    suspend fun likePost(postId: String) : Boolean
    suspend fun unlikePost(postId: String) : Boolean
}
