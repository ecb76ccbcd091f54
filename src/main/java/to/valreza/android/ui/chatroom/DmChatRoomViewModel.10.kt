/*
 * Hilt view model for a direct-message chat room that reads the room's DM cid from navigation
 * route arguments and handles the actions the UI sends it. The AI chatbot dialog actions persist a
 * flag per room, clear the matching field in a locally held dialog info, and forward the result
 * only when that info is present. Following a celebrity triggers a refresh and a snackbar. Refresh
 * failures are logged rather than rethrown.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.chat.EnterDmChatRoomResult
import to.valreza.android.model.ChatDialogInfo
import to.valreza.android.model.Cid
import to.valreza.android.model.KeyValue
import to.valreza.android.ui.model.chat.ChatViewHolderDmUiIntentListener
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiEvent
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiIntentListener
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SnackBarData
import to.valreza.android.utils.launchCoroutine
import to.valreza.android.utils.launchCoroutineOn

@HiltViewModel
class DmChatRoomViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : ChatRoomViewModel(), DmChatRoomUiIntentListener, ChatViewHolderDmUiIntentListener {
    /**
     * The cast throws if the route's cid is not a DM cid, so the view model cannot be built for
     * other room kinds.
     */
    private val dmCid: Cid.DmCid =
        savedStateHandle.toRoute<DmChatRoomDestination>().cid.toCid() as Cid.DmCid

    /**
     * Holds only the latest event, with null meaning none. Because a state flow ignores equal
     * values, setting the same event twice emits once.
     */
    private val uiEvents = MutableStateFlow<DmChatRoomUiEvent?>(null)

    private val enterResult = MutableStateFlow<EnterDmChatRoomResult?>(null)

    /**
     * Starts as null, and while it stays null the dialog-shown calls below still persist their
     * flag but forward nothing.
     */
    private val _dialogInfo = MutableStateFlow<ChatDialogInfo?>(null)

    private val mutex = Mutex()

    suspend fun checkFromCeleb(fromCelebUid: String): Boolean =
        valrezaRepository.checkFromCeleb(fromCelebUid = fromCelebUid)

    // Stores that the first AI twin notice attempt is used up, then runs [ok].
    fun flagIsFirstFalseAttemptOfMisaToNotice(ok: () -> Unit) {
        viewModelScope.launchCoroutine {
            // The key is built from the room id, so the flag is kept per room. [ok] runs only
            // after the write returns.
            dataStore.put(KeyValue.isFirstFalseAttemptOfMisaToNotice(cid.id), false, Boolean::class.java)
            ok()
        }
    }

    fun setAiChatBotNoticeDialogShown() {
        viewModelScope.launchCoroutine {
            chatRepository.setAiChatBotNoticeDialogShown(cid.id)
            // The update clears the flag and returns the new value in one step. For example, info
            // with hasAiChatBotNoticeDialog true becomes a copy with false, and that copy is
            // forwarded.
            _dialogInfo.updateAndGet {
                it?.copy(hasAiChatBotNoticeDialog = false)
            }?.let(::forwardDialogInfo)
        }
    }

    fun setAiChatBotAgreementDialogShown() {
        viewModelScope.launchCoroutine {
            chatRepository.setAiChatBotAgreementDialogShown(cid.id)
            _dialogInfo.updateAndGet {
                it?.copy(hasAiChatBotAgreementDialog = false)
            }?.let(::forwardDialogInfo)
        }
    }

    /**
     * Suspends the caller while the lookup runs on the IO dispatcher.
     */
    suspend fun getAiChatBotAgreementDialogVisibility(): Boolean =
        withContext(Dispatchers.IO) {
            chatRepository.getAiChatBotAgreementDialogVisibility(cid.id)
        }

    fun followCeleb(uid: String) {
        viewModelScope.launchCoroutineOn(dispatcher) {
            runCatching {
                relationshipRepository.followUser(listOf(uid))
            }.onSuccess {
                // Runs as its own coroutine, so a refresh failure does not undo the follow or stop
                // the snackbar.
                refresh()
                val string = app.getString(R.string.chat_room_entered_auto_follow_title)
                showSnackBar(SnackBarData(string))
            }.onFailure { e ->
                when (e) {
                    is ValrezaApiErrorException -> showError(e.apiError?.desc)
                    else -> showError()
                }
            }
        }
    }

    override fun quit() {
        uiEvents.value = DmChatRoomUiEvent.Quit
    }

    fun refresh() {
        viewModelScope.launchCoroutineOn(Dispatchers.IO) {
            try {
                // Rethrows failures from child coroutines that refreshContent starts in this
                // scope, so the catches below see them.
                coroutineScope {
                    refreshContent(this, chatRepository, enterResult)
                }
            } catch (e: ValrezaApiErrorException) {
                // API errors are only logged, while other exceptions are also reported to Sentry.
                Log.e(TAG, "refresh failed, api", e)
            } catch (e: Exception) {
                Log.e(TAG, "refresh failed", e)
                ValrezaSentry.capture(e)
            }
        }
    }

    companion object {
        private const val TAG = "DmChatRoomVM"
    }
}
