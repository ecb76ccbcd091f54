/*
 * Immutable feed screen state whose defaults give no banners and a hidden active media list.
 */
package to.valreza.android.ui.model.post.feed

import to.valreza.android.ui.model.post.feed.banners.FeedBannerItem

data class FeedUiState(
    val banners: List<FeedBannerItem> = emptyList(),
    val isActiveMediaListVisible: Boolean = false,
)
