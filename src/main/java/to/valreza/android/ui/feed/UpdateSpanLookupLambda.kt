/*
 * Replaces the grid's span size lookup per tab: on STORE, store items of view type 1 take one
 * span, all else two.
 */
package to.valreza.android.ui.feed

import androidx.recyclerview.widget.GridLayoutManager
import to.valreza.android.ui.feed.wall.storeList.StoreListAdapter
import to.valreza.android.ui.model.post.wall.PostListTab

@Suppress("FunctionName")
internal class UpdateSpanLookupLambda(
    private val profileAdapter: PostListProfileAdapter,
    private val fragment: PostListFragment,
    private val storePagedListAdapter: StoreListAdapter
): (PostListTab) -> Unit {
    override fun invoke(tab: PostListTab) {
        // Captured at call time, so the lookup needs rebuilding if the profile adapter's count
        // changes.
        val itemCount = profileAdapter.itemCount
        with(fragment.binding!!.postList.layoutManager as GridLayoutManager) {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    when (tab) {
                        // With 3 profile rows, position 5 maps to store item 2.
                        PostListTab.STORE -> if (position >= itemCount && storePagedListAdapter.getItemViewType(position - itemCount) == 1) 1 else 2
                        else -> 2
                    }
            }
        }
    }
}
