/*
 * Pins and unpins posts on the IO dispatcher. Success is judged by whether the post appears in the
 * pinned list the server returns, not by the request completing.
 */
package to.valreza.android.repo.post

import app.di.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject
import to.valreza.android.api.ValrezaApi

class PostPinRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : PostLikeRepository {

    private val api = ValrezaApi.getInstance()

    /**
     * Returns true when postId is absent from the returned pinned posts.
     */
    override suspend fun likePost(postId: String): Boolean = withContext(ioDispatcher) {
        val unpinResponse = api.requestUnpinPost(postId)
        val pinnedPostIds = unpinResponse.pinnedPosts.map { it.postId }
        return@withContext !(pinnedPostIds.contains(postId))
    }

    /**
     * Returns true only if postId is among the returned pinned posts.
     */
    override suspend fun unlikePost(postId: String): Boolean = withContext(ioDispatcher) {
        val pinResponse = api.requestPinPost(postId)
        val pinnedPostIds = pinResponse.pinnedPosts.map { it.postId }
        return@withContext pinnedPostIds.contains(postId)
    }
}
