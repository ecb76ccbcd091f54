/*
 * Partial feed state changes: replace the whole banner list, or set the active media list's
 * visibility.
 */
package to.valreza.android.ui.model.post.feed

import to.valreza.android.ui.model.post.feed.banners.FeedBannerItem

sealed class FeedMutation {
    data class MutateBanners(val banners: List<FeedBannerItem>) : FeedMutation()
    data class MutateActiveMediaListVisibility(val isVisible: Boolean) : FeedMutation()
}
