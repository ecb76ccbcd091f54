/*
 * What the DM chat list reports to its screen: a legacy media message or a profile was tapped, a
 * failed message's resend was asked for, a call message's call button was tapped, a notice's plan
 * list was tapped, a retry was asked for after a failed load, and the add-media button was tapped.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.ChatNoticeSubsPlanList
import to.valreza.android.model.Profile

interface ChatRoomEventListener : ChatRoomCallbacks {
    fun onLegacyMediaClick(content: ChatOnlineContent)
    fun onProfileClick(profile: Profile)
    fun onResendConfirmClicked(localId: String)
    fun onCallingBtnClicked(callId: String, otherUid: String, callType: CallType)
    fun onSubsPlanListClick(planList: ChatNoticeSubsPlanList)
    fun onRetryClick()
    fun onAddMediaClick()

    // The list's callbacks, answered by the listener's own methods.
    override fun onChatContentClicked(content: ChatOnlineContent) = onLegacyMediaClick(content)
    override fun onProfileClicked(profile: Profile) = onProfileClick(profile)
    override fun onLocalMessageCancelled(localId: String) = onResendConfirmClicked(localId)
    override fun onCallRequested(callId: String, otherUid: String, callType: CallType) =
        onCallingBtnClicked(callId, otherUid, callType)
    override fun onSubsPlanListShown(planList: ChatNoticeSubsPlanList) = onSubsPlanListClick(planList)
    // The DM list has nothing to do when the keyboard hides.
    override fun onKeyboardHidden() {}
}
