/*
 * Callable that forwards each new paged list of posts to the post list adapter's submitList, so
 * the feed shows that page set.
 */
package to.valreza.android.ui.feed

import androidx.paging.PagedList
import to.valreza.android.ui.feed.wall.postList.PostListAdapter
import to.valreza.android.ui.model.post.wall.PostListItemUi

@Suppress("FunctionName")
internal class SubmitPostListLambda(
    private val postPagedListAdapter: PostListAdapter
): (PagedList<PostListItemUi.Post>) -> Unit {
    override fun invoke(pagedList: PagedList<PostListItemUi.Post>) {
        postPagedListAdapter.submitList(pagedList)
    }
}
