/*
 * Runs a direct-message chat room screen by turning UI intents into repository calls launched on
 * viewModelScope. Message sending goes through sendMessageMutex, so a stored
 * pendingSendMessageRequest is handled by one caller at a time and then cleared. Reroll, report
 * and tutorial actions run as coroutines that report their outcome through toasts, snackbars or
 * error messages. Shared state lives in flows such as uiState and isRerolling, which callers read
 * to drive the screen or guard against repeats.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import appstate.AppStateStore
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.ReportViolationFrom
import to.valreza.android.data.model.chat.EnterDmChatRoomResult
import to.valreza.android.model.ChatDialogInfo
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.Cid
import to.valreza.android.repo.chat.ChatRepository
import to.valreza.android.ui.model.chat.ChatViewHolderDmUiIntentListener
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget
import to.valreza.android.ui.model.chat.chatRoom.DmSendMessageRequest
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiEvent
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiIntentListener
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiState
import to.valreza.android.ui.model.dialog.ReportViolationTypeListItem
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SnackBarData
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.valrezaLaunchWith
import to.valreza.android.utils.logResult

/**
 * Implements both the room-level and the view-holder intent listeners, so the screen and its list
 * items call into the same instance.
 */
@HiltViewModel
class DmChatRoomViewModel : ChatRoomViewModel, DmChatRoomUiIntentListener, ChatViewHolderDmUiIntentListener {

    /**
     * A send request waiting to go out; proceedPendingSendMessageRequest reads and clears it while
     * holding sendMessageMutex.
     */
    var pendingSendMessageRequest: DmSendMessageRequest?
    val dispatcher: CoroutineDispatcher
    val chatRepository: ChatRepository
    var isEntered: Boolean
    val lazyValue: Lazy<*>
    val dmTarget: ChatRoomTarget.Dm
    val dmCid: Cid.DmCid
    val uiState: StateFlow<DmChatRoomUiState>
    val appStateStore: AppStateStore
    val uiEvent: MutableStateFlow<DmChatRoomUiEvent>
    val enterChatRoomResult: MutableStateFlow<EnterDmChatRoomResult>
    val mediaList: LiveData<PagedList<ChatMediaListItem>>
    val chatDialogInfo: MutableStateFlow<ChatDialogInfo>
    val sendMessageMutex: Mutex
    /**
     * True while a reroll request is in flight; reRollChatRoom checks it to ignore repeated calls.
     */
    val isRerolling: StateFlow<Boolean>

    companion object

    /**
     * Writes the record only when app state reports the tooltip as enabled; otherwise the
     * coroutine ends without a write.
     */
    fun disableMisaToTooltip() {
        viewModelScope.valrezaLaunch {
            if (appStateStore.state.value.misaTo.isTooltipEnabled) {
                // Remember that the AI twin tooltip has already been shown
                keyValueRepository.put("MisaTo.hasMisaToTooltipRecord", true, Boolean::class.java)
            }
        }
    }

    /**
     * With no pending request this does nothing. Otherwise it sends the request and then clears
     * it, all under the mutex.
     */
    suspend fun proceedPendingSendMessageRequest() {
        sendMessageMutex.withLock {
            pendingSendMessageRequest?.let { request ->
                try {
                    // Default sends new text with an optional emoticon and reply target, while
                    // Local resends an existing local message by its id. In both cases the
                    // trailing lambda fetches the latest messages afterwards.
                    when (request) {
                        is DmSendMessageRequest.Default -> sendTextMessage(
                            dmCid.id,
                            request.text,
                            request.emoticon,
                            targetReplyMessageId = request.targetReplyMessageId,
                        ) { fetchLatestMessages() }

                        is DmSendMessageRequest.Local -> resendLocalMessage(dmCid.id, request.localId) {
                            fetchLatestMessages()
                        }
                    }
                } finally {
                    // The pending request is consumed whether or not sending succeeded
                    pendingSendMessageRequest = null
                }
            }
        }
    }

    fun disableLiveCallTutorial() {
        viewModelScope.valrezaLaunch {
            // Runs the store update on the IO dispatcher instead of the launching context.
            withContext(Dispatchers.IO) {
                appStateStore.disableLiveCallTutorial()
            }
        }
    }

    /**
     * Rerolls the room's dialog. On success, ok runs first, then the result toast, then any
     * returned chat bot setting is applied. A call made while isRerolling is true returns at once.
     */
    fun reRollChatRoom(ok: () -> Unit) {
        if (isRerolling.value) {
            return
        }
        viewModelScope.valrezaLaunch {
            _isRerolling.update { true }
            runCatching {
                dialogRerollRepository.reroll(cid.id)
            }.onSuccess { response ->
                ok()
                sendCustomToastDelegate.show(R.string.ai_twin_reroll_dialog_result)
                // The setting is applied only when the response includes one.
                response.chatBotSetting?.let { updateChatBotSetting(it) }
            }.onFailure {
                sendCustomToastDelegate.showError()
            }.logResult()
            // runCatching keeps a failure from skipping this line, so the flag resets after either
            // outcome.
            _isRerolling.update { false }
        }
    }

    /**
     * Copies showFollowButton from uiState into followButtonVisible on the given dispatcher. Each
     * call starts a new collector that lasts as long as viewModelScope.
     */
    fun emitFollowButtonState() {
        uiState
            .map { it.showFollowButton }
            .onEach { followButtonVisible.value = it }
            .flowOn(dispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    fun reportViolation(report: ReportViolationTypeListItem, reportFrom: ReportViolationFrom) {
        viewModelScope.valrezaLaunchWith(Dispatchers.IO) {
            try {
                reportViolationRepository.reportViolation(otherUid, report.toReportViolationType(), reportFrom)
                showSnackbar(SnackBarData(app.getString(R.string.report_succeed)))
            } catch (e: ValrezaApiErrorException) {
                Log.e("DmChatRoomVM", "reportViolation failed, api", e)
                showErrorMessage(e.error?.desc)
            } catch (e: Exception) {
                Log.e("DmChatRoomVM", "reportViolation failed", e)
                ValrezaSentry.captureException(e)
                showErrorMessage(null)
            }
        }
    }
}
