/*
 * Closed set of intents passed to FeedUiIntentListener.onIntent; only the post-option intent
 * carries data, pairing a post id with the chosen menu item.
 */
package to.valreza.android.ui.model.post.feed

import to.valreza.android.ui.model.post.options.PostActionOptionMenuItem

sealed class FeedUiIntent {

    object OnResume : FeedUiIntent()

    data class OnClickPostActionOption(
        val postId: String,
        val item: PostActionOptionMenuItem
    ) : FeedUiIntent()

    object OnRefreshOnAllFeed : FeedUiIntent()

    object OnFeedScroll : FeedUiIntent()
}
