/*
 * Lists the one-time effects the post detail screen can emit: leaving, opening the editor or a
 * user's post list tab, sharing a link, or asking the user to confirm a pin or unpin.
 */
package to.valreza.android.ui.model.post.detail

import to.valreza.android.model.PostEditorMode
import to.valreza.android.ui.model.post.wall.PostListTab

sealed class PostDetailSideEffect {

    object Quit : PostDetailSideEffect()

    data class GoToPostEditor(
        val mode: PostEditorMode,
    ) : PostDetailSideEffect()

    data class GoToPostList(
        val uid: String,
        val tab: PostListTab,
    ) : PostDetailSideEffect()

    data class ShareLink(
        val link: String,
    ) : PostDetailSideEffect()

    object ShowPinPostConfirmDialog : PostDetailSideEffect()

    object ShowUnpinPostConfirmDialog : PostDetailSideEffect()

    data class CheckCertified(
        val targetUid: String,
    ) : PostDetailSideEffect()
}
