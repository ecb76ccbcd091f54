/*
 * Backs a direct-message chat room screen by feeding the shared _uiData state from repository
 * streams and from one-off loads run in viewModelScope. The init methods each start a collector
 * that copies screening info or wallet values into _uiData as they arrive, with upstream work on
 * ioDispatcher. initialize runs loadData once on dispatcher, sends API errors to an error message
 * and every other failure to logging, Sentry and handleLoadFailure, and reports slow runs.
 * loadDialogInfo waits until _uiData holds chat room data, so it can be called before loading
 * finishes.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import app.chat.ChatRoomMainViewModel
import app.chat.ChatRoomTopBarIntent
import javax.inject.Inject
import kotlin.system.measureTimeMillis
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.a3_2
import kotlinx.coroutines.c1_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import logging.AppLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.chat.EnterDmChatRoomResult
import to.valreza.android.model.ChatDialogInfo
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.Cid
import to.valreza.android.repo.ScreeningRepository
import to.valreza.android.ui.model.chat.ChatViewHolderDmUiIntentListener
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiIntentListener
import to.valreza.android.utils.ChatRoomInitPerformanceReport
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchDefault
import to.valreza.android.utils.valrezaLaunchIn

@HiltViewModel
class DmChatRoomViewModel @Inject constructor() : ChatRoomViewModel(),
    DmChatRoomUiIntentListener, ChatViewHolderDmUiIntentListener {

    private var job: Job? = null

    private val dispatcher: CoroutineDispatcher

    private val ioDispatcher: CoroutineDispatcher

    private val savedStateHandle: SavedStateHandle

    var isReady: Boolean = false
        private set

    private val screeningRepository: ScreeningRepository

    private val cid: Cid.DmCid

    private val lazyValue: Lazy<*>

    private val chatRoomMainViewModel: ChatRoomMainViewModel

    /**
     * Latest enter-room result; it starts as null, which keepUpdatingHamburgerRedDot treats as no
     * red dot.
     */
    private val _enterResult = MutableStateFlow<EnterDmChatRoomResult?>(null)

    private val mediaList: LiveData<PagedList<ChatMediaListItem>>

    private val statusFlow: StateFlow<Boolean>

    private val mutex: Mutex

    val live: StateFlow<Boolean>

    companion object

    fun initScreeningInfoObserver() {
        // Each emission replaces only chatTalkScreeningInfo through copy, so fields written by
        // other collectors are kept, and update retries if the state changed in the meantime.
        screeningRepository.screeningInfoFlow
            .onEach { chatTalkScreeningInfo ->
                _uiData.update { it.copy(chatTalkScreeningInfo = chatTalkScreeningInfo) }
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    fun initWalletObserver() {
        // The wallet LiveData is adapted to a Flow so it is collected in viewModelScope like the
        // other observers and stops when that scope is cancelled.
        valrezaRepository.walletLiveData().asFlow()
            .onEach { wallet ->
                _uiData.update { it.copy(wallet = wallet) }
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    fun initialize() {
        viewModelScope.valrezaLaunch(dispatchers = dispatcher) {
            // The timing wraps the whole try/catch, so failed loads and their error handling count
            // toward the reported time.
            measureTimeMillis {
                try {
                    a3_2.e {
                        loadData()
                    }
                } catch (e: ValrezaApiErrorException) {
                    Log.e("DmChatRoomVM", "loadData failed, api", e)
                    // API errors only show the server description to the user and skip Sentry and
                    // handleLoadFailure; a null apiError passes null to showErrorMessage.
                    showErrorMessage(e.apiError?.desc)
                } catch (e: Exception) {
                    Log.e("DmChatRoomVM", "loadData failed", e)
                    ValrezaSentry.capture(e)

                    handleLoadFailure()
                }
            }.also {
                // Report initializations that take longer than 10 seconds
                if (it > 10000L) {
                    // For example, a 12000 ms run is reported as "initializeTimeTaken: 12000ms",
                    // while exactly 10000 ms is not reported.
                    ChatRoomInitPerformanceReport("initializeTimeTaken: ${it}ms").report()
                }
            }
        }
    }

    suspend fun isVisibleLiveCallTutorial(): Boolean = withContext(c1_2.c()) {
        val keyValue = valrezaRepository.database.keyValueDao().findKeyValue("DmChatRoomFragment.LiveCallTutorial")

        // A missing row or a null parse result defaults to true, so the tutorial counts as visible
        // until a stored false says otherwise.
        JsonUtils.fromJson(keyValue?.valueJson, Boolean::class.javaObjectType) ?: true
    }

    fun keepUpdatingHamburgerRedDot() {
        _enterResult
            .onEach {
                (it?.hasHamburgerRedDot ?: false).apply {
                    AppLogger.log("keepUpdatingHamburgerRedDot, isVisible: $this")
                    eventFlow.dispatchIntent(ChatRoomTopBarIntent.RedDotOfHamburgerVisible(this))
                }
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    fun loadDialogInfo(certificationNeeded: Boolean) {
        viewModelScope.valrezaLaunchDefault {
            // Suspends until chatRoomData is non-null and then uses only that first value, so
            // later changes do not rebuild the dialog info.
            val chatRoomData = _uiData.map { it.chatRoomData }.filterNotNull().first()

            val isSubscribe = checkPurchase()
            val isSubscribeChecked = checkSubscribe()
            // A null bad-manner flag is treated as false.
            val isBadMannerUser = chatRoomData.isBadMannerUser ?: false

            ChatDialogInfo(
                    chatRoomData,
                    certificationNeeded,
                    isSubscribe,
                    isSubscribeChecked,
                    isBadMannerUser
            ).let {
                // The dialog info is published before onDialogInfoLoaded runs, so the callback
                // sees _dialogInfo already set.
                _dialogInfo.update { _ -> it }
                onDialogInfoLoaded(it)
            }
        }
    }
}
