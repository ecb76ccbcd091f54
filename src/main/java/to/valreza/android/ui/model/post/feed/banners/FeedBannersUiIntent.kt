/*
 * Closed set of banner user actions; the only one, a creator-setting banner click, is a stateless
 * singleton object.
 */
package to.valreza.android.ui.model.post.feed.banners

sealed class FeedBannersUiIntent {
    object OnClickQuareLin : FeedBannersUiIntent()
}
