/*
 * Turns each side effect emitted by chatRoomMain() into work on the fragment: opening screens or
 * galleries, editing the input field, showing dialogs, or calling back into the view model. Each
 * effect is logged under the scope's tag before it is dispatched. Effects with no branch of their
 * own fall to the empty else and are only logged. Because collect doesn't return while the flow is
 * active, callers run this in its own coroutine.
 */
package to.valreza.android.ui.chatroom

import app.chat.ChatRoomAction
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import to.valreza.android.ui.chatroom.dialog.AiChatReRollDialog
import to.valreza.android.ui.chatroom.dialog.MisaToNoticeDisableDialog
import to.valreza.android.utils.getTag

suspend fun collectChatRoomSideEffects(
    scope: CoroutineScope,
    fragment: DmChatRoomFragment,
) {
    fragment.viewModel.eventFlow
        .sideEffects
        .collect {
            // The tag comes from the collecting scope, not from the fragment.
            val tag = scope.getTag()
            AppLogger.tag(tag).log("chatRoomMainSideEffect: $it")
            when (it) {
                ChatRoomAction.OpenGift -> {
                    fragment.forwardOpenSendGiftActivity()
                }

                ChatRoomAction.OpenAudio -> {
                    fragment.forwardOpenAudioDialog()
                }

                ChatRoomAction.OpenPicture -> {
                    fragment.forwardOpenPhotoGallery()
                }

                ChatRoomAction.OpenVideo -> {
                    fragment.forwardOpenVideoGallery()
                }

                is ChatRoomAction.SetInputMessageText -> {
                    // This writes into the same EditText that ChatRoomInputSection is bound to, so
                    // the Compose bar shows the new text.
                    fragment.tagEditText.setText(it.text)
                }

                // A sent message leaves the input empty.
                is ChatRoomAction.ClearInputMessage, ChatRoomAction.MessageSent -> {
                    fragment.tagEditText.text.clear()
                }
                ChatRoomAction.OpenMisaToChatRoom -> {
                    // Reads the current state snapshot when the effect arrives, not a value
                    // carried by the effect.
                    val mainState = fragment.viewModel.eventFlow.state.value
                    val targetCid = mainState.dmChatRoomMisaToBtnState.destinationCid
                    AppLogger.log("targetCidTest : $targetCid")
                    // When targetCid is null, no room opens, but the AI twin tooltip is still
                    // recorded as seen below in both cases.
                    targetCid?.let {
                        fragment.forwardOpenDmChatRoom(it)
                    }
                    fragment.viewModel.disableMisaToTooltip()
                }
                is ChatRoomAction.ChatListScroll -> {

                }
                is ChatRoomAction.ShowPurchaseMediaDialog -> {
                    // Passes the media list from the effect through unchanged.
                    fragment.forwardPurchaseChatMedia(
                        it.chatMediaItems
                    )
                }
                ChatRoomAction.HideChatBackground -> {
                    fragment.viewModel.hideChatBackground()
                }
                ChatRoomAction.ShowMisaToNoticeDisableDialog -> {
                    val dialog = MisaToNoticeDisableDialog(
                        onConfirm = {
                            fragment.viewModel.flagIsFirstFalseAttemptOfMisaToNotice {
                                // The switch toggle runs only once the first-attempt flag
                                // is stored.
                                fragment.viewModel.onToggleMisaToNoticeAllowSwitchClick()
                            }
                        },
                    )
                    // Uses the child fragment manager, so the dialog belongs to this fragment, and
                    // passes no tag.
                    dialog.show(fragment.childFragmentManager,null)
                }
                is ChatRoomAction.ReRollDialog ->{
                    // The dialog is declared nullable and assigned afterwards so that its own
                    // callbacks can refer to it and dismiss it once the view model's callback
                    // fires.
                    var dialog: AiChatReRollDialog? = null
                    // isUpdateDialog picks the mode. When it is true, the checkbox is hidden, Tell
                    // sends submitReRollDialog(true) and Cancel sends false. When it is false,
                    // the checkbox shows, Tell calls reRollChatRoom, and Cancel does nothing here.
                    dialog = AiChatReRollDialog(
                        dialogContent = it.dialogContent,
                        showCheckbox = !it.isUpdateDialog,
                        checkedState = fragment.viewModel.reRollCheckboxState(),
                        onTell = {
                            if (it.isUpdateDialog){
                                fragment.viewModel.submitReRollDialog(true) {
                                    dialog?.dismiss()
                                }
                            }
                            else{
                                fragment.viewModel.reRollChatRoom {
                                    dialog?.dismiss()
                                }
                            }
                        },
                        onCancel = {
                            if (it.isUpdateDialog){
                                // The empty callback means that declining never dismisses the
                                // dialog from here.
                                fragment.viewModel.submitReRollDialog(false) { }
                            }
                        },
                    )
                    dialog.show(fragment.childFragmentManager,null)
                }
                else ->{

                }
            }
        }
}
