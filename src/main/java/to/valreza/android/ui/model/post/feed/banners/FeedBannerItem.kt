/*
 * Closed set of feed banner kinds, so a `when` over them can be exhaustive; the only kind carries
 * a numeric progress value.
 */
package to.valreza.android.ui.model.post.feed.banners

sealed class FeedBannerItem {

    data class QuareLinBanner(
        val progress: Double
    ) : FeedBannerItem()
}
