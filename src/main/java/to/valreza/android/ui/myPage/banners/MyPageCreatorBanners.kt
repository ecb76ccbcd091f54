/*
 * Renders a list of creator banner items as a vertical column, mapping each item to its banner
 * composable. Clicks go back to the caller as intents rather than being handled here. A preview
 * shows one creator-setting banner at half progress.
 */
package to.valreza.android.ui.myPage.banners

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.ui.quareLin.QuareLinBanner
import to.valreza.android.ui.model.myPage.MyPageCreatorBannerItem
import to.valreza.android.ui.model.myPage.MyPageCreatorUiIntent

@Composable
fun MyPageCreatorBanners(
    items: List<MyPageCreatorBannerItem>,
    modifier: Modifier = Modifier,
    onIntent: (MyPageCreatorUiIntent) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // Banners are drawn in list order, and an empty list leaves the column empty. A click
        // sends OnClickQuareLinBanner without the item, so the caller never receives the
        // progress value.
        items.forEach { item ->
            when (item) {
                is MyPageCreatorBannerItem.QuareLinBanner ->
                    QuareLinBanner(
                        progress = item.progress,
                        onClick = {
                            onIntent(MyPageCreatorUiIntent.OnClickQuareLinBanner)
                        }
                    )
            }
        }
    }
}

/**
 * The intent handler is a no-op, so clicking in the preview does nothing.
 */
@Preview
@Composable
fun MyPageCreatorBannersPreview() {
    MyPageCreatorBanners(
        items = listOf(
            MyPageCreatorBannerItem.QuareLinBanner(
                progress = 0.5,
            )
        ),
        onIntent = {},
    )
}
