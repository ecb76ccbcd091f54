/*
 * Opens the holder's action option menu with the post UI's actionOptions and passes the holder's
 * onIntent along with them.
 */
package to.valreza.android.ui.feed

import to.valreza.android.ui.model.post.detail.PostDetailPostUi

internal class ActionOptionsAction(
    private val holder: PostDetailPostViewHolder,
    private val postUi: PostDetailPostUi
) : () -> Unit {

    override fun invoke() {
        holder.showPostActionOptionPopupMenu(postUi.actionOptions, holder.onIntent)
    }
}
