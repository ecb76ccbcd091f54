/*
 * Turns each PostListItem into a post UI model whose option menu is built by the view model's
 * analytics from the signed-in user and the post author.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.AuthUser
import to.valreza.android.model.PostListItem
import to.valreza.android.ui.model.post.wall.PostListItemUi

internal class PostListItemMapper(
    private val viewModel: PostListViewModel,
    private val me: AuthUser
) : (PostListItem) -> PostListItemUi.Post {
    override fun invoke(
        item: PostListItem
    ): PostListItemUi.Post {
        return PostListItemUi.Post(
            item = item,
            optionMenu = viewModel.analytics.buildOptionMenu(
                meUid = me.uid,
                targetUid = item.post.authorUid,
                sticker = true,
                pinned = item.isPinned
            )
        )
    }
}
