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

                is ChatRoomAction.ClearInputMessage -> {
                    fragment.tagEditText.text.clear()
                }
                ChatRoomAction.OpenMisaToChatRoom -> {
                    // Reads the current state snapshot when the effect arrives, not a value
                    // carried by the effect.
                    val mainState = fragment.viewModel.eventFlow.state.value
                    val targetCid = mainState.dmChatRoomMisaToBtnState.destinationCid
                    AppLogger.log("targetCidTest : $targetCid")
                    // When targetCid is null, no room opens, but onTargetChatRoomOpened still runs
                    // below in both cases.
                    targetCid?.let {
                        fragment.forwardOpenDmChatRoom(it)
                    }
                    fragment.viewModel.onTargetChatRoomOpened()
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
                            fragment.viewModel.disableMisaToNotice {
                                // The switch toggle runs only when disableMisaToNotice invokes
                                // this callback.
                                fragment.viewModel.onToggleMisaToNoticeAllowSwitchClick()
                            }
                        },
                    )
                    // Uses the child fragment manager, so the dialog belongs to this fragment, and
                    // passes no tag.
                    dialog.show(fragment.childFragmentManager,null)
                }
                is ChatRoomAction.ShowReRollDialog ->{
                    // The dialog is declared nullable and assigned afterwards so that its own
                    // callbacks can refer to it and dismiss it once the view model's callback
                    // fires.
                    var dialog: AiChatReRollDialog? = null
                    // updateDialog picks the mode. When it is true, the checkbox is hidden, Tell
                    // sends respondToReRollPrompt(true) and Cancel sends false. When it is false,
                    // the checkbox shows, Tell calls reRollAnswer, and Cancel does nothing here.
                    dialog = AiChatReRollDialog(
                        dialogContent = it.dialogContentValue,
                        showCheckbox = !it.updateDialog,
                        checkedState = fragment.viewModel.reRollCheckboxState(),
                        onTell = {
                            if (it.updateDialog){
                                fragment.viewModel.respondToReRollPrompt(true) {
                                    dialog?.dismiss()
                                }
                            }
                            else{
                                fragment.viewModel.reRollAnswer {
                                    dialog?.dismiss()
                                }
                            }
                        },
                        onCancel = {
                            if (it.updateDialog){
                                // The empty callback means that declining never dismisses the
                                // dialog from here.
                                fragment.viewModel.respondToReRollPrompt(false) { }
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
