/*
 * One-shot events for the post wall screen, each naming a single dialog, animation, share or
 * navigation for the UI to perform. Cases that need no data are singleton objects, and the rest
 * are data classes holding only the id, link, profile or target the handler needs. Being sealed, a
 * `when` over it can cover every case.
 */
package to.valreza.android.ui.model.post.wall

import to.valreza.android.model.PostEditorMode
import to.valreza.android.model.Profile
import to.valreza.android.ui.model.story.StoryViewerTarget

sealed class PostListSideEffect {
    data class PerformBirthdayAnimation(val birthdayText: String) : PostListSideEffect()

    object OpenReceivedGiftDialog : PostListSideEffect()

    object OpenSendGiftDialog : PostListSideEffect()

    object SendGiftInChatRoom : PostListSideEffect()

    object CheckAdultCert : PostListSideEffect()

    /**
     * Pin and unpin confirmations carry only the post id, so the handler acts on that id alone.
     */
    data class ShowPinPostConfirmDialog(val postId: String) : PostListSideEffect()

    data class ShowUnpinPostConfirmDialog(val postId: String) : PostListSideEffect()

    data class ShareLink(val link: String) : PostListSideEffect()

    data class GoToPostEditor(val mode: PostEditorMode) : PostListSideEffect()

    data class ShowToolbarOptionPopupMenu(val options: List<WallToolbarOptionMenuItem>) : PostListSideEffect()

    /**
     * These dialogs take the whole profile rather than an id.
     */
    data class ShowShareLinkDialog(val profile: Profile) : PostListSideEffect()

    data class ShowBlockConfirmDialog(val profile: Profile) : PostListSideEffect()

    data class ShowUnblockConfirmDialog(val profile: Profile) : PostListSideEffect()

    object ShowReportDialog : PostListSideEffect()

    data class GoToImageViewer(val targetUid: String) : PostListSideEffect()

    data class GoToStoryViewer(val target: StoryViewerTarget) : PostListSideEffect()

    /**
     * Opening a live stream needs both the user uid and the live id.
     */
    data class GoToLiveViewer(val targetUid: String, val liveId: String) : PostListSideEffect()
}
