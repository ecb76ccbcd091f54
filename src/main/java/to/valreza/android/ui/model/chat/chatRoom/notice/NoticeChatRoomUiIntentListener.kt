/*
 * Declares the callbacks the notice chat room adds to the inherited chat room intents: media send
 * results, target plan selection, and confirming a resend by local id.
 */
package to.valreza.android.ui.model.chat.chatRoom.notice

import to.valreza.android.data.model.chat.chatRoom.notice.targetPlanSelection.NoticeTargetPlanSelection
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomIntentListener
import to.valreza.android.ui.model.sendMediaConfig.SendMediaActivityResult

interface NoticeChatRoomUiIntentListener : ChatRoomIntentListener {
    fun onSendMediaResult(result: SendMediaActivityResult)

    /**
     * The button click and the chosen selection arrive through separate callbacks.
     */
    fun onTargetPlanSelectionButtonClick()

    fun onTargetPlanSelected(selection: NoticeTargetPlanSelection)

    fun onResendConfirmed(localId: String)
}
