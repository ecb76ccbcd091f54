/*
 * A Hilt view model for a direct-message chat room that turns screen intents into one-shot UI
 * events and checks sending against the room's DM policy. Most decisions read the current
 * DmChatRoomUiData snapshot from uiData. Results reach the screen either by assigning _uiEvents or
 * by sending side effects through eventFlow. Background work such as fan memos, unblocking and
 * purchase lookups runs in viewModelScope through the valrezaLaunch helpers. The lateinit properties
 * must be assigned before any method reads them, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package to.valreza.android.ui.chatroom

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import app.chat.ChatRoomAction
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.sync.Mutex
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.chat.DmSendingPolicy
import to.valreza.android.data.model.chat.EnterDmChatRoomResult
import to.valreza.android.model.ChatDialogInfo
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.Cid
import to.valreza.android.ui.delegate.user.LocalUserDelegate2
import to.valreza.android.ui.model.chat.ChatMediaContentUi
import to.valreza.android.ui.model.chat.ChatViewHolderDmUiIntentListener
import to.valreza.android.ui.model.chat.CommonChatUiIntent
import to.valreza.android.ui.model.chat.album.ChatRoomAlbumSliderTarget
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiData
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiEvent
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiIntentListener
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchDefault
import to.valreza.android.utils.logResult

@HiltViewModel
class DmChatRoomViewModel @Inject constructor() : ChatRoomViewModel(), DmChatRoomUiIntentListener, ChatViewHolderDmUiIntentListener {
    fun loadFanMemo() {
        valrezaLaunch(viewModelScope, dispatcher) {
            val uiData = uiData.value
            // A null me counts as not a celeb, so only a known celeb account fetches the memo for
            // the other participant.
            if (uiData.me?.isCeleb != true) return@valrezaLaunch

            val memo = memoRepository.getFanMemo(getOtherUid())

            if (memo != null) {
                // The qualified receiver is needed because the local val uiData shadows the
                // property; a null memo leaves the state untouched.
                this@DmChatRoomViewModel.uiData.update {
                    it.copy(
                        memo = memo.content,
                    )
                }
            }
        }
    }

    // Checks whether a DM can be sent now; otherwise shows the matching dialog or message.
    fun canSendDm(): Boolean {
        // Returns true only when the caller may send immediately; every false path has already
        // shown a dialog or message, so callers need not report it again.
        val otherUserProfile = uiData.value.otherProfile
        val dmSendingPolicy = uiData.value.dmSendingPolicy

        if (otherUserProfile == null || dmSendingPolicy == null) {
            showErrorMessage()
            return false
        }

        if (!checkProfileAvailable(otherUserProfile)) {
            return false
        }

        when (dmSendingPolicy) {
            is DmSendingPolicy.AllowedPaidMessage -> {
                val confirmedMessageFee = uiData.value.confirmedMessageFee
                val heartCount = uiData.value.wallet?.hearts

                // Worked example with a messageFee of 30: a confirmed fee of 0 shows the fee
                // confirm dialog; a confirmed fee of 30 with 20 hearts shows the not-enough-hearts
                // event; 30 confirmed with 50 hearts returns true.
                if (confirmedMessageFee == null || heartCount == null) {
                    showErrorMessage()
                }
                else if (confirmedMessageFee < dmSendingPolicy.messageFee) {
                    _uiEvents.value = DmChatRoomUiEvent.ShowMessageFeeConfirmDialog(dmSendingPolicy.messageFee)
                }
                else if (heartCount >= dmSendingPolicy.messageFee) {
                    return true
                }
                else {
                    _uiEvents.value = DmChatRoomUiEvent.ProcessNotEnoughHearts(context.getString(R.string.not_enough_heart_dialog_desc_chat))
                }

                return false
            }
            is DmSendingPolicy.NotAllowed -> {
                showErrorMessage(context.getString(R.string.chat_room_input_hint_dm_not_allowed))
                return false
            }
            is DmSendingPolicy.FollowNeeded -> {
                showErrorMessage(context.getString(R.string.chat_room_input_hint_follow_needed))
                return false
            }
            is DmSendingPolicy.SubscriptionNeeded -> {
                // This returns false whatever checkSubscriptionAndSend does, so callers never send
                // directly under this policy.
                checkSubscriptionAndSend(dmSendingPolicy.membershipPlan.uid, dmSendingPolicy.membershipPlan.id)
                return false
            }
            is DmSendingPolicy.AllowedFreeMessageRemained, is DmSendingPolicy.Allowed -> return true
        }
    }

    fun onBlockCancelled(
        targetUid: String,
        onFinished: () -> Unit,
        onError: (reason: String?) -> Unit
    ) {
        // onFinished and onError are called from inside the coroutine started with Dispatchers.IO,
        // so callbacks that touch views must switch threads themselves.
        valrezaLaunch(viewModelScope, Dispatchers.IO) {
            try {
                blockRepository.unBlockUser(targetUid)
                onFinished()
            } catch (error: ValrezaApiErrorException) {
                Log.e(TAG, "unblock failed, api", error)
                onError(error.apiError?.desc)

            } catch (error: Exception) {
                Log.e(TAG, "unblock failed", error)
                ValrezaSentry.capture(error)
                onError(null)
            }
        }
    }

    fun onChatAudioMessageClickIntent(intent: CommonChatUiIntent.OnChatAudioMessageClick) {
        val message = intent.message
        _uiEvents.value =
            if (message.audioMsgCommon.isMediaReady) {
                // No mediaIndex is given, so the slider uses the target's default index for audio
                // messages.
                DmChatRoomUiEvent.GoToDmChatRoomAlbumSliderActivity(ChatRoomAlbumSliderTarget(
                    cid = roomCid,
                    uidToSend = message.chatInfo.fromUid,
                    msgIdToSend = message.chatInfo.id,
                ))
            } else {
                DmChatRoomUiEvent.ShowEncodingAlertDialog
            }
    }

    override fun getChatMediaList() = mediaList

    fun onChatItemPurchase(msgId: String) {
        // The messages for the purchase dialog are looked up off the caller's thread; the dialog
        // request goes out as a side effect on eventFlow, not through _uiEvents.
        valrezaLaunchDefault(viewModelScope) {
            val messages = chatUpdateRepository.getMessagesForPurchase(msgId)
            eventFlow.sendSideEffect(ChatRoomAction.ShowPurchaseMediaDialog(messages))
        }
    }

    fun onChatMediaMessageActionButtonClickIntent(intent: CommonChatUiIntent.OnChatMediaMessageActionButtonClick) {
        val item = intent.item
        val remoteMediaList = item.mediaMsgCommon.mediaList.filterIsInstance<ChatMediaContentUi.Remote>()
        if (!item.mediaMsgCommon.isMediaReady) {
            _uiEvents.value = DmChatRoomUiEvent.ShowEncodingAlertDialog
            return
        }

        val isSelfMessage = intent.item.chatInfo.fromUid == userDelegate.currentUser()?.uid
        val isMediaCountOnlyOne = remoteMediaList.size == 1
        val targetMediaItem = remoteMediaList.firstOrNull { it.isPurchasable }
        // Clickable needs more than one remote item and at least one purchasable item; a
        // single-item message is never clickable here.
        val isClickable = !isMediaCountOnlyOne && targetMediaItem != null

        // && binds tighter than ||, so one's own message always opens the slider. Another user's
        // message opens it only when the price layout is hidden and the message is clickable.
        if (isSelfMessage || !item.mediaMsgCommon.isSetMediaPriceLayoutVisible && isClickable) {
            runCatching {
                // Falls back to the first remote item. If there are no remote items, the exception
                // stays inside runCatching and is passed to logResult, and no event is emitted.
                val target = (targetMediaItem ?: remoteMediaList.firstOrNull()) ?: throw IllegalArgumentException("targetMediaItem is null")
                val uidToSend = item.chatInfo.fromUid
                val msgIdToSend = item.chatInfo.id
                val mediaIndex = target.index
                val cid = roomCid

                _uiEvents.value = DmChatRoomUiEvent.GoToDmChatRoomAlbumSliderActivity(
                    ChatRoomAlbumSliderTarget(
                        cid = cid,
                        uidToSend = uidToSend,
                        msgIdToSend = msgIdToSend,
                        mediaIndex = mediaIndex
                    )
                )
            }.logResult()
        } else {
            runCatching {
                // When the slider is not opened, the message is marked read through
                // forwardReadMessage, but only after the other profile passes
                // checkProfileAvailable.
                val otherProfile = uiData.value.otherProfile ?: throw IllegalArgumentException("OtherUserProfile is null")
                checkProfileAvailable(otherProfile) {
                    forwardReadMessage(intent.item.chatInfo.id)
                }
            }.logResult()
        }
    }

    fun clearChatDialogInfo() {
        // updateAndGet clears isAutoCreateDm atomically and returns the new value; a null
        // dialogInfo stays null, and nothing is handled.
        val dialogInfo = this.dialogInfo.updateAndGet {
            it?.copy(isAutoCreateDm = false)
        }

        if (dialogInfo != null) {
            handleChatDialogInfo(dialogInfo)
        }
    }

    fun onChatMediaMessageContentItemClickIntent(
        intent: CommonChatUiIntent.OnChatMediaMessageContentItemClick
    ) {
        val messageItem = intent.messageItem
        val mediaItem = intent.mediaItem

        _uiEvents.value =
            when {
                messageItem.mediaMsgCommon.isMediaReady && mediaItem.isMoreLayoutVisible ->
                    DmChatRoomUiEvent.GoToAlbumActivity(roomCid.id)

                messageItem.mediaMsgCommon.isMediaReady && !mediaItem.isMoreLayoutVisible ->
                    DmChatRoomUiEvent.GoToDmChatRoomAlbumSliderActivity(ChatRoomAlbumSliderTarget(
                            cid = roomCid,
                            uidToSend = messageItem.chatInfo.fromUid,
                            msgIdToSend = messageItem.chatInfo.id,
                            mediaIndex = mediaItem.index
                        ))
                else ->
                    DmChatRoomUiEvent.ShowEncodingAlertDialog
            }
    }

    fun cancelPending() {
        // Cancelling and clearing the job, then clearing the input field topper, leaves no pending
        // work or topper state behind.
        dataJob?.cancel()
        dataJob = null
        setInputFieldTopperState(null)
    }

    private var dataJob: Job? = null

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var userDelegate: LocalUserDelegate2

    lateinit var dmCid: Cid.DmCid

    private lateinit var uiData: MutableStateFlow<DmChatRoomUiData>

    /**
     * A StateFlow emits nothing when the new value equals the current one, so assigning the same
     * event twice in a row, such as ShowEncodingAlertDialog, reaches collectors only once.
     */
    private val _uiEvents = MutableStateFlow<DmChatRoomUiEvent?>(null)

    lateinit var enterResult: MutableStateFlow<EnterDmChatRoomResult>

    companion object {
        private const val TAG = "DmChatRoomVM"
    }

    /**
     * Returned as-is by getChatMediaList, so it must be assigned before that override is called.
     */
    private lateinit var mediaList: LiveData<PagedList<ChatMediaListItem>>

    lateinit var dialogInfo: MutableStateFlow<ChatDialogInfo?>

    lateinit var checkingLiveCall: AtomicBoolean

    lateinit var mutex: Mutex

    lateinit var aiChatBotResponding: StateFlow<Boolean>
}
