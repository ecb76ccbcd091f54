/*
 * Puts the active-media list inside a single list row. bind installs Compose content in the
 * binding's listComposeView, and that content collects the shared ActiveMediaListState's uiState
 * and draws FeedActiveMediaList. Clicks travel back the other way: each becomes an
 * ActiveMediaListUiIntent passed to onIntent. The holder keeps no state of its own.
 */
package to.valreza.android.ui.feed.live

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.LifecycleOwner
import app.databinding.ActiveMediaListWrapperBinding
import androidx.compose.ui.platform.ViewCompositionStrategy
import to.valreza.android.ui.feed.FeedListViewHolder
import to.valreza.android.ui.feed.feed.activeMediaList.FeedActiveMediaList
import to.valreza.android.ui.model.post.feed.activeMediaList.ActiveMediaListState
import to.valreza.android.ui.model.post.feed.activeMediaList.ActiveMediaListUiIntent

class FeedListActiveMediaListWrapperViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: FeedListActiveMediaListWrapperAdapter,
    val binding: ActiveMediaListWrapperBinding
) :
    FeedListViewHolder(lifecycleOwner, adapter, binding.root) {

    fun bind(postListState: ActiveMediaListState) {
        with(binding) {
            // The composition is disposed only when the view tree's lifecycle is destroyed, so it
            // survives detach and reattach as the row scrolls.
            listComposeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Each bind replaces any earlier content, so rebinding with another state switches
            // what is collected.
            listComposeView.setContent {
                // collectAsState recomposes whenever uiState emits, so changes to items and to the
                // tooltip appear without rebinding.
                val uiState by postListState.uiState.collectAsState()
                MaterialTheme {
                    FeedActiveMediaList(
                        items = uiState.items,
                        isTooltipVisible = uiState.isStoryTooltipVisible,
                        onClickItem = {
                            postListState.onIntent(
                                ActiveMediaListUiIntent.OnClickItem(it)
                            )
                        },
                        onClickCreateStoryButton = {
                            postListState.onIntent(
                                ActiveMediaListUiIntent.OnClickCreateStoryButton
                            )
                        },
                        onClickTooltip = {
                            postListState.onIntent(
                                ActiveMediaListUiIntent.OnClickStoryTooltip
                            )
                        },
                    )
                }
            }
        }
    }
}
