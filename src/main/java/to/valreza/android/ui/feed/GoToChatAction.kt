/*
 * Opens a chat after the certification check for the target uid. With isMisaTo it opens the AI
 * twin chat built from the view model's current query, and otherwise the regular chat with the
 * target uid.
 */
package to.valreza.android.ui.feed

import to.valreza.android.utils.IntentUtils

class GoToChatAction(
    private val fragment: PostListFragment,

    private val isMisaTo: Boolean
) {
    suspend operator fun invoke() {
        fragment.checkCertified(false, fragment.target.uid) {
            if (isMisaTo)
                fragment.startActivity(IntentUtils.getInstance().getChatRoomIntentForCid(fragment.requireContext(), fragment.viewModel.misaToCid.value))
            else
                fragment.startActivity(IntentUtils.getInstance().getDmChatRoomIntentForMe(fragment.requireContext(), fragment.target.uid))
        }
    }
}
