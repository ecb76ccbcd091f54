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

    companion object {
        /** A post gets the given action options; a recommendation carries none. */
        fun of(item: FeedListItem, actionOptions: List<PostActionOptionMenuItem>): FeedItemUi = when (item) {
            is FeedListItem.PostItem -> Post(item, actionOptions)
            is FeedListItem.RecommendItem -> Recommends(item)
        }
    }
}
