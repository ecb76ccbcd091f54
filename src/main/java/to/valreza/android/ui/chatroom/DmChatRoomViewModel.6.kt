/*
 * View model for a one-to-one DM chat room. It handles UI intents from the room screen and its
 * message views, and answers them through two state flows. uiData holds the profiles and notice
 * that the live-call checks and click handlers read. uiEvent carries navigation and drawer
 * commands, and each new value replaces the previous one. Clicks that concern a profile first pass
 * through checkProfileAvailable, which stops at deleted users and shows a snackbar instead.
 */
package to.valreza.android.ui.chatroom

import analytics.AnalyticsTracker
import analytics.click.ClickDmMessageCtaButtonAnalyticsData
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import to.valreza.android.R
import to.valreza.android.api.model.LeaveDmChatRoomRequest
import to.valreza.android.model.Cid
import to.valreza.android.model.Profile
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.ui.component.customToastChannel
import to.valreza.android.ui.model.chat.ChatViewHolderDmUiIntentListener
import to.valreza.android.ui.model.chat.CommonChatUiIntent
import to.valreza.android.ui.model.chat.DmChatUiIntent
import to.valreza.android.ui.model.chat.album.ChatRoomAlbumSliderTarget
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiData
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiEvent
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiIntentListener
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiState
import to.valreza.android.ui.model.component.CustomToast
import to.valreza.android.utils.SnackBarData
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.logResult

@HiltViewModel
class DmChatRoomViewModel @Inject constructor(state: SavedStateHandle) : ChatRoomViewModel(),
    DmChatRoomUiIntentListener, ChatViewHolderDmUiIntentListener {
    // Assigned during construction
    private val accountRepository: LiveCallRepository

    private val app: Application

    private val dmCid: Cid.DmCid

    private val uiData: MutableStateFlow<DmChatRoomUiData>

    val uiState: StateFlow<DmChatRoomUiState>

    private val uiEvent: MutableStateFlow<DmChatRoomUiEvent>

    /**
     * Stops checkLiveCallState from running twice at once. While a check is pending, further calls
     * return false at once instead of waiting for it.
     */
    private var checkingLiveCall = AtomicBoolean(false)

    override fun reloadRoom() {
        val otherUid = getOtherUid()

        followCeleb(otherUid)
    }

    // Returns whether a live call (video or audio) is available with the other user
    private suspend fun checkLiveCallState(): Boolean {
        // A call that arrives while an earlier one is still waiting on the repository gets false,
        // so its caller treats the call as unavailable.
        if (checkingLiveCall.get()) {
            return false
        }

        checkingLiveCall.set(true)

        var available = false

        // runCatching sends any exception from the repository to the failure branch, so the flag
        // is still cleared below. For example, video unavailable and audio available gives true
        // with no toast, while both unavailable gives false plus the disabled-user toast.
        runCatching { accountRepository.getLiveCallState(getOtherUid()) }
            .onSuccess {
                available = it.video.available || it.audio.available
                if (!available) {
                    customToastChannel().send(
                        CustomToast(message = app.getString(R.string.live_call_toast_diabled_user))
                    )
                }
            }.onFailure {
                Toaster.makeToastFromResId(R.string.default_error_message).show()
            }.logResult()

        // Cleared after both success and failure so the next check can run.
        checkingLiveCall.set(false)

        return available
    }

    override fun closeDrawer() {
        // uiEvent is a StateFlow and drops a value equal to the current one, so setting the same
        // drawer event twice in a row reaches collectors only once.
        uiEvent.value = DmChatRoomUiEvent.CloseDrawer
    }

    override fun openDrawer() {
        uiEvent.value = DmChatRoomUiEvent.OpenDrawer
    }

    override fun leaveChatRoom() {
        // The AI-twin flag from dmCid goes into the request body, so AI-twin rooms send a
        // different body with the same ids.
        getChatRepository().run {
            val isMisaTo = dmCid.isMisaTo

            leaveDmChatRoom(
                chatRoomId = getChatRoomId(),
                toUid = getOtherUid(),
                dmId = cid.id,
                isAdmin = true,
                body = LeaveDmChatRoomRequest(isMisaTo)
            )
        }
    }

    // Returns true when both users are creators; a live call is not possible then
    override suspend fun checkUserPositionState(): Boolean = withContext(Dispatchers.Main) {
        // Reads one snapshot of uiData on the main dispatcher. A null profile on either side does
        // not count as a creator, so the result is then false and no toast is sent.
        val uiData = uiData.value
        val myProfile = uiData.me

        val otherProfile = uiData.otherProfile

        val isAllCreator =
            myProfile?.isCeleb() == true && otherProfile?.isCeleb() == true

        if (isAllCreator) {
            customToastChannel().send(
                CustomToast(
                    message = app.getString(R.string.live_call_custom_toast_msg_all_creator)
                )
            )
        }

        isAllCreator
    }

    /**
     * The profile is forwarded only when the user is not deleted.
     */
    private fun onChatProfileClick(profile: Profile) {
        checkProfileAvailable(profile) {
            forwardProfileUpdate(profile)
        }
    }

    /**
     * Returns false and shows the deleted-user snackbar for deleted profiles. Otherwise it runs
     * onAvailable, when given, and returns true.
     */
    private fun checkProfileAvailable(profile: Profile, onAvailable: (() -> Unit)? = null): Boolean {
        if (profile.deleted) {
            val msg = app.getString(R.string.text_warn_deleted_user)
            showSnackBar(SnackBarData(msg))

            return false
        }

        onAvailable?.invoke()

        return true
    }

    /**
     * Routes each common intent to its handler. The audio action button is treated as a purchase
     * of that message's id.
     */
    fun handleCommonIntent(commonChatUiIntent: CommonChatUiIntent) {
        when (commonChatUiIntent) {
            is CommonChatUiIntent.OnLegacyChatMediaMessageClick -> onLegacyChatMediaMessageClickIntent(
                intent = commonChatUiIntent
            )

            is CommonChatUiIntent.OnChatAudioMessageClick -> onChatAudioMessageClick(commonChatUiIntent)
            is CommonChatUiIntent.OnChatMediaMessageContentItemClick -> onChatMediaMessageContentItemClick(
                commonChatUiIntent
            )

            is CommonChatUiIntent.OnChatMediaMessageActionButtonClick -> onChatMediaMessageActionButtonClick(
                commonChatUiIntent
            )

            is CommonChatUiIntent.OnChatAudioMsgActionButtonClick -> onChatItemPurchase(
                commonChatUiIntent.item.chatInfo.id
            )
        }
    }

    private fun onLegacyChatMediaMessageClickIntent(intent: CommonChatUiIntent.OnLegacyChatMediaMessageClick) {
        // If the other profile is not loaded yet, the click is dropped with no message. Otherwise
        // the intent's own action runs only when that user is not deleted.
        val otherProfile = uiData.value.otherProfile ?: return

        checkProfileAvailable(otherProfile, intent.legacyChatMediaMessageClickAction)
    }

    private fun handleNoticeCtaMessageMediaClick(intent: DmChatUiIntent.OnNoticeCtaMessageMediaClickIntent) {
        val messageItem = intent.messageItem

        val messageId = messageItem.chatInfo.id
        val targetUid = messageItem.chatInfo.fromUid

        // Built from this room's cid plus the notice message's id and sender. The last three
        // positional arguments are the same constants for every notice click.
        val target = ChatRoomAlbumSliderTarget(
            cid,
            targetUid,
            messageId,
            0,
            false,
            true
        )

        uiEvent.value = DmChatRoomUiEvent.GoToDmChatRoomAlbumSliderActivity(target)
    }

    private fun onNoticeCtaMessageButtonClickIntent(intent: DmChatUiIntent.OnNoticeCtaMessageButtonClickIntent) {
        val myProfile = uiData.value.me

        // Tracking happens only when my profile is loaded, but the action below is handled either
        // way.
        myProfile?.apply {
            AnalyticsTracker.getInstance().track(
                ClickDmMessageCtaButtonAnalyticsData(
                    myProfile = this,
                    chatId = intent.messageId,
                    toUid = intent.fromUid,
                    index = intent.buttonIndex,
                    action = intent.action,
                    eventId = intent.eventId,
                    eventName = intent.eventName
                ).toEvent()
            )
        }

        // A null result from handleEvent emits nothing. A non-null result is wrapped in
        // HandleIntent, and the lambda's intent shadows the click intent of the same name.
        viewModelScope.valrezaLaunchWithStart {
            handleEventActionDelegate
                .handleEvent(intent.action)
                ?.also { intent ->
                    uiEvent.value = DmChatRoomUiEvent.HandleIntent(intent)
                }
        }
    }

    private fun disableMisaToNotice() {
        viewModelScope.valrezaLaunchWithStart {
            // The analytics flag is set only when a chat bot setting exists; otherwise the
            // coroutine ends without effect.
            val hasChatBotSetting = eventFlow.state.value.chatBotSetting != null

            if (hasChatBotSetting) {
                analyticsTracker.set(
                    "MisaTo.hasMisaToNoticeRecord",
                    true,
                    Boolean::class.java
                )
            }
        }
    }

    private fun resetUiData() {
        // Only the notice is cleared; copy keeps every other field of uiData as it was.
        uiData.update {
            it.copy(
                notice = null
            )
        }
    }

    companion object {
        private const val TAG = "DmChatRoomVM"
    }
}
