/*
 * Shows the subscription plan listing dialog through the activity's fragment manager. The call
 * then suspends on awaitResult, so the caller resumes only after that returns; its value is
 * unused.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.model.ChatNoticeSubsPlanList
import to.valreza.android.ui.dialog.ChatNoticeSubsPlanDialogFragment

internal suspend fun NoticeChatRoomFragment.showNoticeTargetPlanListing(
    planList: ChatNoticeSubsPlanList
) {
    val dialog = ChatNoticeSubsPlanDialogFragment.newInstance(planList)
    dialog.show(requireActivity().supportFragmentManager, "ChatNoticeSubsTargetPlanListingDialog")
    dialog.awaitResult()
}
