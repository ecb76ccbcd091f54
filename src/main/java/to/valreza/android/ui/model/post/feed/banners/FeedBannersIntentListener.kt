/*
 * Single-method callback through which each banner intent reaches whoever handles it.
 */
package to.valreza.android.ui.model.post.feed.banners

interface FeedBannersIntentListener {
    fun onIntent(intent: FeedBannersUiIntent)
}
