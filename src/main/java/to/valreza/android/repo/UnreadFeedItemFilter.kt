/*
 * Predicate that keeps only feed items not yet marked read; the subscription flag only appears in
 * the log.
 */
package to.valreza.android.repo

import to.valreza.android.model.FeedItemLocal
import to.valreza.android.utils.Log

internal class UnreadFeedItemFilter(private val isSubscribed: Boolean) : (FeedItemLocal?) -> Boolean {
    override fun invoke(item: FeedItemLocal?): Boolean {
        Log.debug("FeedRepository", "unreadFeedItem, isSubscribed: $isSubscribed, item: $item")

        // A null item counts as not unread, so it is filtered out.
        return item?.let { !it.isRead } ?: false
    }
}
