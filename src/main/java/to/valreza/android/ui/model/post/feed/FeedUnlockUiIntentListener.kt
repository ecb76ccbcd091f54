/*
 * Single callback that receives the feed post item whose unlock was clicked.
 */
package to.valreza.android.ui.model.post.feed

import to.valreza.android.model.FeedListItem

interface FeedUnlockUiIntentListener {
    fun onClickUnlock(item: FeedListItem.PostItem)
}
