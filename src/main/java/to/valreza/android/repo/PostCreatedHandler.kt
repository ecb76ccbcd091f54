/*
 * Turns a post-created system message into one unseen feed row and stores it through the feed DAO,
 * logging success. Any failure is logged and swallowed rather than thrown to the launching
 * coroutine, including a message of another subtype.
 */
package to.valreza.android.repo

import kotlinx.coroutines.CoroutineScope

import to.valreza.android.model.FeedItemLocal
import to.valreza.android.model.SystemMessage
import to.valreza.android.utils.Log

internal class PostCreatedHandler(
    private val message: SystemMessage,
    private val repository: AblyRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            // A message of any other subtype fails this cast with ClassCastException, which the
            // catch below absorbs.
            val postCreatedMessage = message as SystemMessage.PostCreated
            val post = postCreatedMessage.post
            val feedDao = repository.valrezaRepo.db.feedDao()

            val feedItem = FeedItemLocal(
                id = post.id,
                authorUid = post.authorUserKey,
                createdAt = post.createdAt,
                isRead = false,
                isSubscribed = postCreatedMessage.subscribed ?: true,
            )

            feedDao.insertFeedItems(listOf(feedItem))
            Log.info("AblyRepo", "sync unread feed item, postId: ${post.id}")
        } catch (t: Exception) {
            Log.errorWithThrowable("AblyRepo", "failed to handle system message(postCreated)", t)
        }
    }
}
