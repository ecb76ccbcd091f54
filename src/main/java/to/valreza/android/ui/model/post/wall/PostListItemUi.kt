/*
 * Entries in the wall list; a post pairs its item with its action options, which are empty unless
 * given.
 */
package to.valreza.android.ui.model.post.wall

import to.valreza.android.model.PostListItem
import to.valreza.android.ui.model.post.options.PostActionOptionMenuItem

sealed class PostListItemUi {
    data class Post(
        val item: PostListItem,
        val actionOptions: List<PostActionOptionMenuItem> = listOf(),
    ) : PostListItemUi()
}
