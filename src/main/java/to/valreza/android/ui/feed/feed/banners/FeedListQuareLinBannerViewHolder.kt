/*
 * Hosts the creator-setting banner in a ComposeView inside a RecyclerView item. Each bind sets
 * fresh Compose content built from the given item, and a click becomes an OnClickQuareLin
 * intent sent through the callback the adapter supplies.
 */
package to.valreza.android.ui.feed.feed.banners

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemFeedListQuareLinBannerBinding
import to.valreza.android.ui.model.post.feed.banners.FeedBannerItem
import to.valreza.android.ui.model.post.feed.banners.FeedBannersUiIntent

class FeedListQuareLinBannerViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: FeedBannersAdapter,
    val binding: ItemFeedListQuareLinBannerBinding,
) : FeedBannersViewHolder(lifecycleOwner, adapter, binding.root) {

    fun bind(item: FeedBannerItem.QuareLinBanner, onIntent: (FeedBannersUiIntent) -> Unit) {
        initCompostView(item, onIntent)
    }

    fun initCompostView(item: FeedBannerItem.QuareLinBanner, onIntent: (FeedBannersUiIntent) -> Unit) {
        with(binding.composeView) {
            // The composition is disposed only when the view tree's lifecycle is destroyed, not
            // when the item is detached, so a recycled holder keeps its composition and the next
            // bind replaces its content.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // Keyed on onIntent, the same lambda survives recompositions until the
                    // callback itself changes, giving FeedQuareLinBanner a stable onClick.
                    val onClick = remember(onIntent) {
                        { onIntent(FeedBannersUiIntent.OnClickQuareLin) }
                    }
                    FeedQuareLinBanner(
                        item = item,
                        onClick = onClick,
                    )
                }
            }
        }
    }
}
