/*
 * Sends only the selected tab of each collected state downstream. Any value that is not a
 * PostListUiStateLegacy makes the cast throw.
 */
package to.valreza.android.ui.feed

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.ui.model.post.wall.PostListUiStateLegacy

class SelectedTabCollector<T>(
    private val downstream: FlowCollector<PostListTab>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as PostListUiStateLegacy).selectedTab)
    }
}
