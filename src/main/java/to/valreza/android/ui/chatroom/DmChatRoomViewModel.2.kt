/*
 * Drives a direct-message chat room screen: screen state lives in the uiData flow and is changed
 * through copy updates, while one-shot navigation and dialog requests are assigned to uiEvents for
 * the UI to react to. Network and repository work runs in viewModelScope through the launchSafe
 * helpers, sometimes on the injected dispatcher. User actions such as starting a live call,
 * opening a profile, answering the AI re-roll dialog or starting a subscription checkout end in
 * either a uiEvents assignment or an error message. The AI bot "responding" indicator is shown
 * through the input-field topper and removed by cancelPending, either on a hide action or after a
 * timeout.
 */
package to.valreza.android.ui.chatroom

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlin.Lazy
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.ChatBotSettingResponse
import to.valreza.android.api.model.misaTo.ReRollDialogSubmitRequestBody
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.data.model.chat.EnterDmChatRoomResult
import to.valreza.android.model.ChatRoomInputFieldTopperState
import to.valreza.android.model.Cid
import to.valreza.android.model.Profile
import to.valreza.android.model.SettingActivityTarget
import to.valreza.android.ui.model.chat.AiChatBotRespondingUiAction
import to.valreza.android.ui.model.chat.ChatViewHolderDmUiIntentListener
import to.valreza.android.ui.model.chat.chatRoom.DmSendMessageRequest
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiData
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiEvent
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiIntentListener
import to.valreza.android.utils.Log
import to.valreza.android.utils.launchSafe
import to.valreza.android.utils.launchSafeOn
import to.valreza.android.utils.logOnFailure

@dagger.hilt.android.lifecycle.HiltViewModel
class DmChatRoomViewModel : ChatRoomViewModel, DmChatRoomUiIntentListener, ChatViewHolderDmUiIntentListener {

    companion object {
        private const val TAG = "DmChatRoomVM"
    }

    private val cid: Lazy<*>

    private val mutex: Mutex

    private val uiData: MutableStateFlow<DmChatRoomUiData>

    /**
     * Because uiEvents is a StateFlow, it keeps only the latest event, and assigning a value equal
     * to the current one does not emit it again.
     */
    private val uiEvents: MutableStateFlow<DmChatRoomUiEvent>

    private val dispatcher: CoroutineDispatcher

    private val app: Application

    private var pendingSendRequest: DmSendMessageRequest? = null

    private val dmCid: Cid.DmCid

    private val enterResult: MutableStateFlow<EnterDmChatRoomResult?>

    private val aiChatBotResponding: StateFlow<Boolean>

    /**
     * Set to true while a re-roll submission is in flight and reset to false after it ends,
     * whatever the outcome.
     */
    private val hamburgerLoading: MutableStateFlow<Boolean>

    /**
     * Holds the timeout job started when the bot-responding indicator is shown.
     */
    private var dataJob: Job? = null

    /**
     * A true result from the position check ends the call attempt at once. The OpenLiveCall event
     * is emitted only when the live-call check passes. API errors are caught before the general
     * Exception handler, so their error name and description can be used.
     */
    private suspend fun startLiveCall(
        callType: CallType,
        calleeUid: String
    ) {
        try {
            if (checkUserPositionState()) return

            if (checkLiveCallState()) {
                uiEvents.value = DmChatRoomUiEvent.OpenLiveCall(
                    callType,
                    getChatRoomId(),
                    calleeUid,
                )
            }
        } catch (ex: ValrezaApiErrorException) {
            Log.e(TAG, "makeLiveCall failed, api", ex)

            // When apiError is null, the name is null and the else branch runs, calling
            // showErrorMessage with a null description.
            when (ex.apiError?.name) {
                "NotEnoughBalance" -> {
                    uiEvents.value = DmChatRoomUiEvent.ProcessNotEnoughHearts(app.getString(R.string.not_enough_heart_dialog_desc_video_chat))
                }

                else -> showErrorMessage(ex.apiError?.desc)
            }
        } catch (ex: Exception) {
            Log.e(TAG, "makeLiveCall failed", ex)
            showErrorMessage()
        }
    }

    /**
     * Celebrity profiles open their post list, and all other profiles open the fan profile screen.
     */
    private fun goToProfile(profile: Profile) {
        if (profile.isCeleb) {
            uiEvents.value = DmChatRoomUiEvent.GoToPostList(profile.uid)
        } else {
            uiEvents.value = DmChatRoomUiEvent.GoToFanProfile(profile.uid)
        }
    }

    /**
     * Ignored while the AI bot is responding. The ok callback runs only after a successful
     * submission.
     */
    fun submitReRollDialog(agree: Boolean, ok: (() -> Unit)?) {
        if (aiChatBotResponding.value) {
            return
        }
        launchSafe(viewModelScope) {
            hamburgerLoading.update { true }

            runCatching {
                val body = ReRollDialogSubmitRequestBody(agree)
                dmMediaRepository.reRollDialogSubmit(getChatCid().id, body)
            }.onSuccess { submit ->
                ok?.invoke()

                // The result toast is shown only when the user agreed; a refusal succeeds
                // silently.
                if (agree) sendCustomToastDelegate.showToast(R.string.ai_twin_reroll_dialog_result)

                forwardBotSetting(submit.chatBotSetting)
            }.onFailure {
                sendCustomToastDelegate.showErrorToast()
            }.logOnFailure()

            // runCatching does not rethrow, so this line runs after both success and failure and
            // the loading flag always clears.
            hamburgerLoading.update { false }
        }
    }

    fun openSettingActivity(target: SettingActivityTarget) {
        uiEvents.value = DmChatRoomUiEvent.GoToSettingActivity(target)
    }

    /**
     * The policy is fetched on the injected dispatcher. It depends on the other user's uid and on
     * whether this DM is an AI-twin chat.
     */
    private fun updateDmSendingPolicy() {
        launchSafeOn(viewModelScope, dispatcher) {
            val policy = dmChatRepository.getDmSendingPolicy(
                getOtherUid(),
                dmCid.isMisaTo,
            )
            uiData.update {
                it.copy(
                    dmSendingPolicy = policy,
                )
            }
        }
    }

    private fun handleChatBotRespondingUi(respondingUiAction: AiChatBotRespondingUiAction) {
        // If otherProfile is null, the indicator text is built with an empty name.
        val otherProfile = uiData.value.otherProfile

        when (respondingUiAction) {
            is AiChatBotRespondingUiAction.ShowChatBotRespondingUi -> {
                val string = app.getString(
                    R.string.chat_item_ai_reply_indicator_text,
                    otherProfile?.getSafeName(app) ?: ""
                )

                setInputFieldTopperState(
                    ChatRoomInputFieldTopperState.AiChatBotResponding(
                        nameText = string
                    )
                )

                // With timeoutMillis of 30000, cancelPending runs 30 seconds after the indicator
                // appears, the same call that a HideChatBotRespondingUi action makes directly.
                dataJob = launchSafe(viewModelScope) {
                    // Hide the responding indicator once the waiting time has passed
                    delay(respondingUiAction.timeoutMillis)
                    cancelPending()
                }
            }

            is AiChatBotRespondingUiAction.HideChatBotRespondingUi -> {
                cancelPending()
            }

            is AiChatBotRespondingUiAction.DoNothing -> {
            }
        }
    }

    /**
     * Only the botSetting field of the state changes; all other fields are copied unchanged.
     */
    private fun updateReRollMenu(chatBotSettingResponse: ChatBotSettingResponse) {
        launchSafe(viewModelScope) {
            uiData.update {
                it.copy(
                    botSetting = chatBotSettingResponse,
                )
            }
        }
    }

    private fun checkSubscriptionAndSend(targetUid: String, membershipPlanId: String) {
        // A null screeningInfo and a null isAuthentic both lead to the null branch, which shows
        // the generic error. False shows the subscriber-only warning. Only true emits the checkout
        // event with the target uid and plan id.
        val isAuthentic = uiData.value.screeningInfo?.isAuthentic

        when (isAuthentic) {
            null -> {
                showErrorMessage()
            }

            false -> {
                showErrorMessage(app.getString(R.string.text_warn_only_subscriber_send_message))
            }

            true -> {
                uiEvents.value = DmChatRoomUiEvent.GoToSubscriptionCheckout(
                    targetUid,
                    membershipPlanId,
                )
            }
        }
    }
}
