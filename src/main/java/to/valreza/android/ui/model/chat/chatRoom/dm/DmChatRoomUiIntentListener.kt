/*
 * Declares the callbacks a DM chat room screen reports to its handler, on top of the shared chat
 * room callbacks: toolbar and drawer taps, notice banner toggles, dialog outcomes, resume, resend
 * and media picker results. Implementers decide what each call does, since only the signatures are
 * fixed here.
 */
package to.valreza.android.ui.model.chat.chatRoom.dm

import to.valreza.android.model.ChatMessageMenuItem
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomIntentListener
import to.valreza.android.ui.model.sendMediaConfig.SendMediaActivityResult

interface DmChatRoomUiIntentListener : ChatRoomIntentListener {
    fun toggleBookmark()
    fun onToolbarProfileClick()
    fun onToolbarCallButtonClick()
    fun onToolbarDrawerButtonClick()
    /**
     * The fee the user confirmed is passed through unchanged as an Int.
     */
    fun onMessageFeeConfirmed(messageFee: Int)
    fun setIsNoticeBannerExpandable()
    fun toggleNoticeBanner()
    fun onLiveCallTutorialDialogDismissed(isConfirmed: Boolean)
    fun onClickLeaveButton()
    fun onDrawerSettingLayoutClick()
    fun onDrawerAlbumItemClick(id: String, idx: Int)
    fun onDrawerProfileClick()
    fun onDrawerInconvenienceReportLayoutClick()
    fun onMuteSwitchClick()
    fun onToggleMisaToNoticeAllowSwitchClick()
    fun onDrawerMemoClick()
    fun onReportButtonClick()
    fun onClickBlockButton()
    fun onDrawerAlbumTitleClick()
    fun onBirthdayWallStickerClicked()

    fun onResume()
    /**
     * The localId names the message the user agreed to resend.
     */
    fun onResendConfirmed(localId: String)
    fun onSendMediaResult(result: SendMediaActivityResult)
    // A message was chosen to reply to.
    fun onReplyMessageSelected(menuItem: ChatMessageMenuItem.ReplyMessage)
    // Whether the user accepted the AI chat bot agreement dialog.
    fun onAiChatBotAgreementResult(isAccepted: Boolean)
}
