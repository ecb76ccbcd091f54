/*
 * Opens a destination from the post list. While the view model reports loading, it asks for a
 * notice channel target through a dialog, opens that chat room and returns. Otherwise, after the
 * certification check, it opens the target user's profile.
 */
package to.valreza.android.ui.feed

import to.valreza.android.ui.profile.NoticeChannelTargetOptionDialog
import to.valreza.android.utils.IntentUtils

class GoToAlbumAction(
    private val fragment: PostListFragment
) {
    suspend operator fun invoke() {
        if (fragment.viewModel.isOwner.value == true) {
            val dialog = NoticeChannelTargetOptionDialog()
            dialog.show(fragment.requireActivity().supportFragmentManager, "noticeChannelOptionFromPostList")

            val target = dialog.awaitResult()
            // A null result opens nothing.
            if (target != null) {
                fragment.startActivity(IntentUtils.getInstance().getNoticeChatRoomIntent(fragment.requireContext(), target))
            }

            return
        }

        fragment.checkCertified(false, fragment.target.uid) {
            fragment.startActivity(IntentUtils.getInstance().getUserProfileIntent(fragment.requireContext(), fragment.target.uid))
        }
    }
}
