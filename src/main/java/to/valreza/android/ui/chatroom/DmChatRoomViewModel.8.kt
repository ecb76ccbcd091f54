/*
 * Drives a direct-message chat room screen by turning drawer, dialog and message-list actions into
 * analytics calls, suspend work and one-shot UI events. Screen state lives in uiData and is read
 * on each click; events are posted to _uiEvents, a StateFlow that keeps only the latest value.
 * Text and local sends pass through a mutex, so only one runs at a time. Call, fee and message
 * work runs in viewModelScope on the injected dispatcher, and the running call job is tracked in
 * an atomic reference.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import to.valreza.android.data.model.chat.EnterDmChatRoomResult
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.ChatDialogInfo
import to.valreza.android.model.Cid
import to.valreza.android.model.SettingActivityTarget
import to.valreza.android.ui.model.chat.ChatViewHolderDmUiIntentListener
import to.valreza.android.ui.model.chat.DmChatUiIntent
import to.valreza.android.ui.model.chat.album.ChatRoomAlbumSliderTarget
import to.valreza.android.ui.model.chat.chatRoom.DmSendMessageRequest
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiData
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiEvent
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiIntentListener
import to.valreza.android.utils.launchValreza
import to.valreza.android.utils.launchValrezaOn
import to.valreza.android.utils.logResult
import analytics.AnalyticsTracker
import memo.analytics.FanMemoAnalytics

@HiltViewModel
class DmChatRoomViewModel : ChatRoomViewModel(),
    DmChatRoomUiIntentListener,
    ChatViewHolderDmUiIntentListener {

    /**
     * Set only while a send holds the mutex and cleared in a finally block, so it stays null
     * whenever no send is in progress.
     */
    private var sendRequest: DmSendMessageRequest? = null
    private val dispatcher: CoroutineDispatcher
    private var isEnabled: Boolean
    private val lazyDelegate: Lazy<*>
    private val dmCid: Cid.DmCid
    private val uiData: MutableStateFlow<DmChatRoomUiData>
    /**
     * A StateFlow ignores a value equal to its current one, so posting the same event twice in a
     * row does not emit it again.
     */
    private val _uiEvents: MutableStateFlow<DmChatRoomUiEvent>
    private val enterDmChatRoomResult: MutableStateFlow<EnterDmChatRoomResult>
    private val chatDialogInfo: MutableStateFlow<ChatDialogInfo>
    /**
     * Holds the live-call job while it runs, and its finally block resets it to null.
     */
    private val activeJobRef: AtomicReference<Job?>
    private val mutex: Mutex
    private val flagFlow: kotlinx.coroutines.flow.StateFlow<Boolean>
    private val mutableFlagFlow: MutableStateFlow<Boolean>

    companion object

    /**
     * Copies the sending policy and follow state from forwardCheckVideoCall into uiData;
     * runCatching keeps a failure from cancelling the launched coroutine, and uiData is then left
     * as it was.
     */
    private fun fetchEnterDmChatRoomResult() {
        viewModelScope.launchValreza {
            runCatching {
                val enterResult = forwardCheckVideoCall()
                uiData.update {
                    it.copy(
                        dmSendingPolicy = enterResult.dmSendingPolicy,
                        isFollowed = enterResult.isFollowed,
                    )
                }
            }.logResult()
        }
    }

    private suspend fun sendMessage(request: DmSendMessageRequest) {
        // Waiting on the lock queues concurrent callers, so a second send starts only after the
        // first one's callback call has returned.
        mutex.withLock {
            sendRequest = request
            try {
                // Only the Default and Local request types send anything; any other type returns
                // with no call.
                if (request is DmSendMessageRequest.Default) {
                    sendTextMessage(
                        targetId = dmCid.id,
                        text = request.text,
                        emoticon = request.emoticon,
                        targetMsgId = request.targetReplyMessageId,
                        callback = sendMessageCallback.text(),
                    )
                } else if (request is DmSendMessageRequest.Local) {
                    sendLocalMsg(
                        targetId = dmCid.id,
                        localMessageId = request.localId,
                        callback = sendMessageCallback.local()
                    )
                }
            } finally {
                // Runs even when a send throws, so a failed send never leaves a stale request
                // behind.
                sendRequest = null
            }
        }
    }

    override fun onBirthdayWallStickerClicked() {
        _uiEvents.value = DmChatRoomUiEvent.ShowSendBirthdayGiftDialog
    }

    override fun onClickBlockButton() {
        val otherProfile = uiData.value.otherProfile ?: return

        // The block/unblock dialog is chosen inside the availability callback, and nothing is
        // posted while blockInfo is still null.
        checkProfileAvailable(otherProfile) {
            forwardRetryLoad()
            val blockInfo = uiData.value.blockInfo
            if (blockInfo == null) return@checkProfileAvailable

            // The block click is tracked only when a channel is loaded.
            if (uiData.value.channel != null) {
                AnalyticsTracker.getInstance().trackBlockClick(
                    userType = if (otherProfile.isCeleb) MixpanelEvent.UserType.CELEB else MixpanelEvent.UserType.FAN,
                    otherId = otherProfile.uid
                )
            }

            // The current state picks the dialog: with isBlocking true the user is offered an
            // unblock, otherwise a block.
            val event = if (blockInfo.isBlocking) {
                DmChatRoomUiEvent.ShowUnblockConfirmDialog(
                    uid = otherProfile.uid,
                    nickname = otherProfile.getSafeName(getApplication())
                )
            } else {
                DmChatRoomUiEvent.ShowBlockConfirmDialog(
                    uid = otherProfile.uid,
                    nickname = otherProfile.getSafeName(getApplication())
                )
            }

            _uiEvents.value = event
        }
    }

    override fun onClickLeaveButton() {
        closeDrawer()

        val otherProfile = uiData.value.otherProfile
        val isChatBot = uiData.value.isChatBot

        // The leave click is tracked only when both the profile and the chatbot flag are known,
        // but the confirm dialog below is always posted.
        if (otherProfile != null && isChatBot != null) {
            AnalyticsTracker.getInstance().trackLeaveClick(
                userType = if (otherProfile.isCeleb) MixpanelEvent.UserType.CELEB else MixpanelEvent.UserType.FAN,
                otherId = otherProfile.uid
            )
        }

        _uiEvents.value = DmChatRoomUiEvent.ShowDmChatLeaveConfirmDialog
    }

    override fun onDrawerAlbumItemClick(id: String, idx: Int) {
        closeDrawer()
        // No slider is opened until the album owner's profile is loaded; idx becomes the slider's
        // starting position.
        val uid = uiData.value.albumOwnerProfile?.uid ?: return

        _uiEvents.value = DmChatRoomUiEvent.GoToDmChatRoomAlbumSliderActivity(
            target = ChatRoomAlbumSliderTarget(
                chatDmCid = cid,
                uid = uid,
                photoId = id,
                position = idx,
                false
            )
        )
    }

    override fun onDrawerAlbumTitleClick() {
        closeDrawer()
        _uiEvents.value = DmChatRoomUiEvent.GoToAlbumActivity(id = cid.id)
    }

    override fun onDrawerInconvenienceReportLayoutClick() {
        closeDrawer()
        _uiEvents.value = DmChatRoomUiEvent.GoToSettingActivity(SettingActivityTarget.InconvienceReport)
    }

    override fun onDrawerMemoClick() {
        FanMemoAnalytics.logDmMemoClick(otherUid)
        _uiEvents.value = DmChatRoomUiEvent.GoToFanMemo
    }

    override fun onDrawerProfileClick() {
        // Analytics are sent before the profile check, so the click is tracked even when no
        // profile is loaded.
        uiData.value.clickDmMessageDrawerProfileAnalyticsData?.also {
            AnalyticsTracker.getInstance().track(it.toClickEvent())
        }
        val otherProfile = uiData.value.otherProfile ?: return

        checkProfileAvailable(otherProfile) {
            forwardRetryLoad()
            forwardProfileUpdate(otherProfile)
        }
    }

    override fun onDrawerSettingLayoutClick() {
        closeDrawer()
        _uiEvents.value = DmChatRoomUiEvent.GoToDmChatRoomSettings
    }

    override fun onIntent(intent: DmChatUiIntent) {
        // Dispatches each notice CTA intent to its handler; the when lists only these two intent
        // types.
        when (intent) {
            is DmChatUiIntent.OnNoticeCtaMessageButtonClickIntent -> handleNoticeCtaButtonClick(intent)
            is DmChatUiIntent.OnNoticeCtaMessageMediaClickIntent -> handleNoticeCtaMessageMediaClick(intent)
        }
    }

    override fun onLiveCallTutorialDialogDismissed(isConfirmed: Boolean) {
        if (isConfirmed) {
            // compareAndSet stores the new job only when no call job is recorded.
            activeJobRef.compareAndSet(null, viewModelScope.launchValrezaOn(dispatcher) {
                try {
                    forwardStartCall(type = null, otherUid = otherUid)
                } finally {
                    activeJobRef.set(null)
                }
            })
        } else {
            // Declining the tutorial turns the tutorial off instead of starting a call.
            disableLiveCallTutorial()
        }
    }

    override fun onMessageFeeConfirmed(messageFee: Int) {
        viewModelScope.launchValrezaOn(dispatcher) {
            forwardSendFee(dmCid.id, messageFee)

            // After the fee is sent, messages are reloaded only when forwardIsScreened returns
            // true.
            if (!forwardIsScreened()) return@launchValrezaOn

            forwardLoadMessages()
        }
    }
}
