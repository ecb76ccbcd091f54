/*
 * Wraps feed list entries for display; item exposes the underlying entry whichever kind is held.
 */
package to.valreza.android.ui.model.post.feed

import to.valreza.android.model.FeedListItem
import to.valreza.android.ui.model.post.options.PostActionOptionMenuItem

sealed class FeedItemUi {
    abstract val item: FeedListItem

    /**
     * Action options default to an empty menu.
     */
    data class Post(override val item: FeedListItem.PostItem, val actionOptions: List<PostActionOptionMenuItem> = emptyList()) : FeedItemUi()

    data class Recommends(override val item: FeedListItem.RecommendItem) : FeedItemUi()
}
