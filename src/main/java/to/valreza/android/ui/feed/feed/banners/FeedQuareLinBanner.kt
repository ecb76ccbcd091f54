/*
 * Compose entry point that unwraps a creator-setting banner item into QuareLinBanner, plus a
 * preview that renders it at half progress.
 */
package to.valreza.android.ui.feed.feed.banners

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.ui.quareLin.QuareLinBanner
import to.valreza.android.ui.model.post.feed.banners.FeedBannerItem

@Composable
fun FeedQuareLinBanner(
    item: FeedBannerItem.QuareLinBanner,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    QuareLinBanner(
        progress = item.progress,
        modifier = modifier,
        onClick = onClick,
    )
}

@Preview
@Composable
fun FeedQuareLinBannerPreview() {
    FeedQuareLinBanner(
        item = FeedBannerItem.QuareLinBanner(0.5),
    )
}
