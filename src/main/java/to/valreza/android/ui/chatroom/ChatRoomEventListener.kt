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

interface ChatRoomEventListener {
    fun onLegacyMediaClick(content: ChatOnlineContent)
    fun onProfileClick(profile: Profile)
    fun onResendConfirmClicked(localId: String)
    fun onCallingBtnClicked(callId: String, otherUid: String, callType: CallType)
    fun onSubsPlanListClick(planList: ChatNoticeSubsPlanList)
    fun onRetryClick()
    fun onAddMediaClick()
}
