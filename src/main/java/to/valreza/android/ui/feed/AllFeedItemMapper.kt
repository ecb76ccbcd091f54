/*
 * Turns each feed list entry into its UI model. Post entries get action options worked out from
 * the signed-in user's uid and the post author's uid. Recommendation entries are wrapped
 * unchanged.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.AuthUser
import to.valreza.android.model.FeedListItem
import to.valreza.android.ui.model.post.feed.FeedItemUi

private class AllFeedItemMapper(
    private val feedViewModel: FeedViewModel,
    private val me: AuthUser
) : (FeedListItem) -> FeedItemUi {
    /**
     * isScreening is passed as false on every call, so posts in this feed always get the options
     * for the non-screening case.
     */
    override fun invoke(item: FeedListItem): FeedItemUi =
        when (item) {
            is FeedListItem.PostItem ->
                FeedItemUi.Post(
                    item = item,
                    actionOptions = feedViewModel.getPostActionOptionsDelegate.optionsFor(
                        me.uid,
                        item.post.authorUid,
                        isScreening = false
                    )
                )
            is FeedListItem.RecommendItem ->
                FeedItemUi.Recommends(item)
        }
}
