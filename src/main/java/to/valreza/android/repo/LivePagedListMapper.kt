/*
 * Wraps a PostListItem-to-UI transform in a named function type, and every call goes straight to
 * that transform.
 */
package to.valreza.android.repo

import to.valreza.android.model.PostListItem
import to.valreza.android.ui.model.post.wall.PostListItemUi

internal class LivePagedListMapper(private val transform: (item: PostListItem) -> PostListItemUi.Post) : (PostListItem) -> PostListItemUi.Post {

    override fun invoke(item: PostListItem): PostListItemUi.Post {
        return transform(item)
    }
}
