/*
 * Holds the state of a direct-message chat room screen and the calls that load and change it. The
 * room's DmCid is parsed from the route arguments, and the other user's id comes from it. A
 * private MutableStateFlow of DmChatRoomUiData is the one writable state. uiState maps each of its
 * values into DmChatRoomUiState. Loading the room data writes into that flow, and
 * setConfirmedMessageFee waits on the same flow, so the two work together.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.DmEnterRequestBody
import to.valreza.android.data.model.chat.EnterDmChatRoomResult
import to.valreza.android.model.ChatDialogInfo
import to.valreza.android.model.ChatRoomData
import to.valreza.android.model.ChatRoomInputFieldTopperState
import to.valreza.android.model.Cid
import to.valreza.android.repo.chat.dm.DmChatRepository
import to.valreza.android.ui.model.chat.ChatViewHolderDmUiIntentListener
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiData
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiIntentListener
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiState
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart

@dagger.hilt.android.lifecycle.HiltViewModel
class DmChatRoomViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val dmChatRepository: DmChatRepository,
    val chatRoomController: cx.j_2,
) : ChatRoomViewModel(savedStateHandle = savedStateHandle),
    DmChatRoomUiIntentListener,
    ChatViewHolderDmUiIntentListener {

    companion object {
        const val TIMEOUT = 180_000L
    }

    var canSendMessage = false
        private set

    private val dmCid: Cid.DmCid = args<DmChatRoomRouteData>().parseDmCid()

    /**
     * Computed on first access from dmCid, then reused.
     */
    val otherUid: String by lazy { dmCid.otherUid }

    private val uiDataFlow = MutableStateFlow(DmChatRoomUiData())
    /**
     * Started eagerly and seeded with the state derived from the initial data, so value is
     * readable before anything collects it.
     */
    val uiState: StateFlow<DmChatRoomUiState> = uiDataFlow
        .map { uiData -> DmChatRoomUiState.from(uiData) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            DmChatRoomUiState.from(uiDataFlow.value)
        )

    private val enterResultFlow = MutableStateFlow<EnterDmChatRoomResult?>(null)

    private val dialogInfoFlow = MutableStateFlow<ChatDialogInfo?>(null)

    private val activeJobRef = AtomicReference<Job?>(null)
    private val mutex = Mutex()

    private val isBlockedFlow = MutableStateFlow(false)
    val isBlocked: StateFlow<Boolean> = isBlockedFlow.asStateFlow()

    fun setSnackBarVisited(visited: Boolean) {
        canSendMessage = visited
    }

    fun setInputFieldTopperState(state: ChatRoomInputFieldTopperState?) {
        uiDataFlow.update { currentUiData ->
            currentUiData.copy(inputFieldTopperState = state)
        }
    }

    override fun setIsNoticeBannerExpandable() = uiDataFlow.update { currentUiData ->
        currentUiData.copy(isNoticeBannerExpandable = true)
    }

    /**
     * Flips the expanded flag based on the value currently exposed through uiState, not the raw
     * data inside the update lambda.
     */
    override fun toggleNoticeBanner() {
        val expanded = uiState.value.isNoticeBannerExpanded
        uiDataFlow.update { currentUiData ->
            currentUiData.copy(isNoticeBannerExpanded = !expanded)
        }
    }

    override fun toggleBookmark() {
        viewModelScope.valrezaLaunchWithStart {
            try {
                // A missing channel or otherUid throws IllegalStateException. That falls to the
                // generic catch and shows the default message, while API errors show their own
                // description.
                val channel = uiDataFlow.value.channel ?: error("invalid channel")
                val otherUid = channel.otherUid ?: error("invalid channel.otherUid")
                chatBotRepository.setBookmarked(otherUid, !channel.isBookmarked)
            } catch (e: ValrezaApiErrorException) {
                Log.e("DmChatRoomVM", "toggleBookmark failed, api", e)
                showErrorMessage(e.apiError?.desc)
            } catch (e: Exception) {
                Log.e("DmChatRoomVM", "toggleBookmark failed", e)
                showErrorMessage()
            }
        }
    }

    /**
     * The caller suspends until two things happen: the repository call finishes, and uiDataFlow's
     * dmChatRoomData reports confirmedMessageFee equal to fee. For example, with fee 100 it waits
     * until some later update, such as getDmChatRoomData, stores room data whose fee is 100. If
     * the data never matches, the caller keeps waiting.
     */
    suspend fun setConfirmedMessageFee(cid: String, fee: Int) {
        suspendCancellableCoroutine<Unit> { continuation ->
            viewModelScope.valrezaLaunch(ioDispatcher) {
                try {
                    dmChatRepository.setConfirmedMessageFee(cid, fee)

                    // Suspends until the ui data reflects the confirmed fee.
                    uiDataFlow
                        .map { uiData -> uiData.dmChatRoomData?.confirmedMessageFee == fee }
                        .filter { it }
                        .first()

                    continuation.resume(Unit)
                } catch (e: Exception) {
                    // Any failure, from the repository or the wait, cancels the caller with that
                    // exception instead of resuming it.
                    continuation.cancel(e)
                }
            }
        }
    }

    suspend fun getAiChatBotNoticeDialogVisibility(): Boolean {
        // Runs the lookup on the IO dispatcher, keyed by cid.id.
        return withContext(Dispatchers.IO) {
            chatRepository.isAiChatBotNoticeDialogVisible(cid.id)
        }
    }

    fun setIsFollowSettingBySnackBarVisited(visited: Boolean) {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            valrezaRepository.setIsFollowSettingBySnackbarVisited(visited)
        }
    }

    suspend fun getDmChatRoomData(): ChatRoomData {
        // Wall-clock milliseconds around the fetch, logged as timeTaken.
        val start = System.currentTimeMillis()
        val chatRoom = chatRepository.fetchDmChatRoom(dmCid)
        val takenTime = System.currentTimeMillis() - start
        av.b_2.a.k("getDmChatRoomData, timeTaken: ${takenTime}ms")

        // Storing the fetched room here updates uiState and can release a pending
        // setConfirmedMessageFee wait.
        uiDataFlow.update { currentUiData ->
            currentUiData.copy(dmChatRoomData = chatRoom)
        }

        return chatRoom
    }

    suspend fun getEnterDmChatRoomResult(): EnterDmChatRoomResult {
        // For an AI twin room both request flags are true; for any other room both are false.
        val replyRequired = dmCid.isMisaTo()
        val body = DmEnterRequestBody(
            withImageAttachment = replyRequired,
            replyRequired = replyRequired
        )
        val result = dmChatRepository.enterDmChatRoom(otherUid, body)
        // Keeps the latest result in enterResultFlow as well as returning it to the caller.
        enterResultFlow.value = result
        return result
    }
}
