/*
 * Holds the detail screen's post-level UI model, whose action option list is empty by default.
 */
package to.valreza.android.ui.model.post.detail

import to.valreza.android.ui.model.post.options.PostActionOptionMenuItem

data class PostDetailPostUi(
    val actionOptions: List<PostActionOptionMenuItem> = emptyList(),
)
