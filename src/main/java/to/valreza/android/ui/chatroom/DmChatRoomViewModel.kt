/*
 * Drives a direct-message chat room screen. It hands the shared dependencies to ChatRoomViewModel
 * and narrows the inherited room target to its DM form. It merges its own DM data with the
 * inherited room state into one uiState flow. Screen requests such as dialogs and navigation go
 * out by setting _uiEvents. handleChatDialogInfo picks at most one dialog by a fixed priority, and
 * handleEnteredChatRoom turns an entry result into zero or more snackbars and messages.
 */
package to.valreza.android.ui.chatroom

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import keyvalue.KeyValueRepository
import app.chat.ChatRoomMainViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import to.valreza.android.R
import to.valreza.android.data.model.ReportViolationFrom
import to.valreza.android.data.model.ReportViolationSection
import to.valreza.android.data.model.chat.DmSendingPolicy
import to.valreza.android.data.model.chat.EnterDmChatRoomResult
import to.valreza.android.model.ChatDialogInfo
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.ChatRoomData
import to.valreza.android.model.ChatRoomInputFieldTopperState
import to.valreza.android.model.Cid
import to.valreza.android.repo.BlockRepository
import to.valreza.android.repo.BookmarkRepository
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.repo.ReportViolationRepository
import to.valreza.android.repo.ScreeningRepository
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.chat.ChatMessageLocalStore
import to.valreza.android.repo.chat.ChatMessageRepository2
import to.valreza.android.repo.chat.FetchUpdatedMessagesDelegate
import to.valreza.android.repo.chat.album.HamburgerAccessoryRepository
import to.valreza.android.repo.chat.dm.DialogRerollRepository
import to.valreza.android.repo.chat.dm.DmChatRepository
import to.valreza.android.repo.memo.MemoRepository
import to.valreza.android.ui.delegate.action.HandleEventActionDelegate
import to.valreza.android.ui.delegate.chatRoom.ChatRoomStateProvider
import to.valreza.android.ui.delegate.chatRoom.CreateChatRoomStateDelegate
import to.valreza.android.ui.delegate.chatRoom.InitAutoScrollFlagDelegate
import to.valreza.android.ui.delegate.ui.SendCustomToastDelegate
import to.valreza.android.ui.delegate.user.LocalUserDelegate2
import to.valreza.android.ui.model.chat.ChatViewHolderDmUiIntentListener
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget
import to.valreza.android.ui.model.chat.chatRoom.DmSendMessageRequest
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiData
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiEvent
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiIntentListener
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiState
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.SnackBarData
import misato.ChatbotNoticeApi

/**
 * The app parameter defaults to the injected context cast to Application, so a context that is not
 * an Application would throw ClassCastException during construction. memoRepository,
 * dmMediaRepository and customToastDelegate are kept here and are not passed to the superclass.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class DmChatRoomViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle,
    private val accountRepository: LiveCallRepository,
    private val app: Application = context as Application,
    private val chatRepository: ChatMessageRepository2,
    private val dmChannelRepository: DmChatRepository,
    private val chatMessageLocalStore: ChatMessageLocalStore,
    private val memoRepository: MemoRepository,
    private val bookmarkManagementRepository: BookmarkRepository,
    private val chatBotRepository: ReportViolationRepository,
    private val chatRoomDelegate: ChatRoomStateProvider,
    private val handleEventActionDelegate: HandleEventActionDelegate,
    private val createChatRoomStateDelegate: CreateChatRoomStateDelegate,
    private val analyticsTracker: KeyValueRepository,
    private val fetchUpdatedMessagesDelegate: FetchUpdatedMessagesDelegate,
    private val initAutoScrollFlagDelegate: InitAutoScrollFlagDelegate,
    private val userDelegate: LocalUserDelegate2,
    private val chatbotNoticeRepository: ChatbotNoticeApi,

    private val dmMediaRepository: DialogRerollRepository,

    private val customToastDelegate: SendCustomToastDelegate,

    private val albumRepository: HamburgerAccessoryRepository,

    ) : ChatRoomViewModel(
    app = app,
    savedStateHandle = savedStateHandle,
    dispatcher = dispatcher,
    ioDispatcher = ioDispatcher,
    accountRepository = accountRepository,
    chatRepository = chatRepository,
    dmChannelRepository = dmChannelRepository,
    chatMessageLocalStore = chatMessageLocalStore,
    bookmarkManagementRepository = bookmarkManagementRepository,
    chatBotRepository = chatBotRepository,
    chatRoomDelegate = chatRoomDelegate,
    handleEventActionDelegate = handleEventActionDelegate,
    createChatRoomStateDelegate = createChatRoomStateDelegate,
    analyticsTracker = analyticsTracker,
    fetchUpdatedMessagesDelegate = fetchUpdatedMessagesDelegate,
    initAutoScrollFlagDelegate = initAutoScrollFlagDelegate,
    userDelegate = userDelegate,
    chatbotNoticeRepository = chatbotNoticeRepository,
    albumRepository = albumRepository,
), DmChatRoomUiIntentListener, ChatViewHolderDmUiIntentListener {
    private var dataJob: Job? = null
    private var canSendMessage = true

    // These are built from the context, not injected. subscriptionLiveData reads from
    // subscriptionRepository.
    private val subscriptionRepository = SubscriptionRepository(context)
    private val screeningRepository = ScreeningRepository(context)
    private val blockRepository = BlockRepository(context)

    // This runs as a property initializer, after the superclass constructor has set up state. The
    // cast throws ClassCastException if the target is not ChatRoomTarget.Dm, so this view model
    // can only be built for DM rooms.
    private val dmTarget = state.target as ChatRoomTarget.Dm
    private val dmCid: Cid.DmCid = dmTarget.cid

    // Holds the DM-only half of uiState and starts from default values until something writes to
    // it.
    private val uiData = MutableStateFlow(DmChatRoomUiData())

    // Recomputes whenever either uiData or the inherited state emits. WhileSubscribed(5000) keeps
    // the upstream running for five seconds after the last collector leaves. For example, a
    // collector that returns after 3 s reuses the running combine, but one that returns after 6 s
    // starts it again. Before the first combined value, initialValue pairs the current state with
    // default DM data.
    val uiState: StateFlow<DmChatRoomUiState> = combine(
        uiData,
        state,
    ) { dmData, state ->
        DmChatRoomUiState(
            state = state,
            data = dmData,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = DmChatRoomUiState(state = state.value),
    )

    val sendingPolicy: StateFlow<DmSendingPolicy> = MutableStateFlow(DmSendingPolicy())

    val inputFieldTopperState: StateFlow<ChatRoomInputFieldTopperState> =
        MutableStateFlow(ChatRoomInputFieldTopperState())

    // Created directly instead of being obtained from a provider. In this class, only
    // handleChatDialogInfo reads its uiState.
    private val chatRoomMainViewModel = ChatRoomMainViewModel()

    // A StateFlow keeps only the latest value and skips a value equal to the current one.
    // Assigning the same event object twice in a row therefore emits once, unless something
    // changes the value in between.
    private val _uiEvents = MutableStateFlow<DmChatRoomUiEvent?>(null)
    val uiEvents: StateFlow<DmChatRoomUiEvent?> = _uiEvents

    private val _enterResult = MutableStateFlow(EnterDmChatRoomResult())
    // Evaluated once at construction, keyed by the other participant's uid taken from dmCid. Later
    // changes to the room do not rebuild this LiveData.
    val mediaList: LiveData<PagedList<ChatMediaListItem>> =
        dmMediaRepository.getPagedDialogRerollMediaListNotLocked(dmChannelRepository.getOtherUid(dmCid))
    val loadingState: StateFlow<Boolean> = MutableStateFlow(false)
    private val dialogInfo = MutableStateFlow(ChatDialogInfo())

    private var checkingLiveCall = AtomicBoolean(false)

    private val jobRef = AtomicReference<Job?>(null)

    private val mutex = Mutex()

    private var pendingSendRequest: DmSendMessageRequest? = null

    private val _inProgress = MutableStateFlow(false)
    val inProgress: StateFlow<Boolean> = _inProgress

    private val _refreshRequested = MutableStateFlow(false)

    // Public, and also reached from the last branch of handleChatDialogInfo.
    fun showBadMannerWarning() {
        _uiEvents.value = DmChatRoomUiEvent.ShowBadMannerUserWarningDialog
    }

    // This is a custom getter, so getSubscriptionEventForDmChatRoom runs again on every read,
    // using the inherited cid rather than dmCid.
    val subscriptionLiveData: LiveData<Unit>?
        get() = subscriptionRepository.getSubscriptionEventForDmChatRoom(cid.id)

    // Tags the report with the DM section so the receiver knows where the message came from.
    fun showReportDialog(chatMessageId: String, chatMessageText: String) {
        _uiEvents.value = DmChatRoomUiEvent.ShowReportDialog(ReportViolationFrom(
            ReportViolationSection.DM,
            chatMessageId,
            chatMessageText,
        ))
    }

    // Shows nothing while the main view model reports the AI twin copy mode. Otherwise the
    // branches run in priority order and at most one dialog is raised. A notice or agreement flag
    // whose matching setting is null falls through to the next check. For example, with no adult
    // certification needed, the notice flag true but chatBotNotice null, the agreement flag false
    // and isBadMannerUser true, the bad manner warning is shown.
    private fun handleChatDialogInfo(info: ChatDialogInfo) {
        if (chatRoomMainViewModel.uiState.value.isInMisaToCopy) {
            return
        }
        if (info.needAdultCertification) {
            showAdultCertificationDialog()
        } else if (info.showAiChatBotNoticeDialog && info.chatRoomData.chatBotSetting?.chatBotNotice != null) {
            showDmChatAiChatBotNoticeDialog(
                title = info.chatRoomData.chatBotSetting.chatBotNotice.title,
                desc = info.chatRoomData.chatBotSetting.chatBotNotice.desc,
            )
        } else if (info.showAiChatBotAgreementDialog && info.chatRoomData.chatBotSetting?.chatBotAgreement != null) {
            showDmChatAiChatBotAgreementDialog(
                title = info.chatRoomData.chatBotSetting.chatBotAgreement.title,
                desc = info.chatRoomData.chatBotSetting.chatBotAgreement.desc,
            )
        } else if (info.isBadMannerUser) {
            showBadMannerWarning()
        }
    }


    // Carries the other participant's id so the certification screen knows which user it concerns.
    fun goToAdultCertification() {
        _uiEvents.value = DmChatRoomUiEvent.GoToAdultCertificationActivity(getOtherUserId())
    }

    // The three checks are independent, so one entry can produce several messages. For example, an
    // auto-follow on a deleted AI twin shows the follow snackbar and then the disabled warning,
    // plus an error if the sending policy carries a toast message.
    private fun handleEnteredChatRoom(data: ChatRoomData, result: EnterDmChatRoomResult) {

        if (result.isFollowed)
            showSnackBar(SnackBarData(app.getString(R.string.chat_room_entered_auto_follow_title)))

        // Only a non-null policy message is shown, and it goes through the error path rather than
        // a snackbar.
        result.dmSendingPolicy.toastMessage?.let {
            showErrorMessage(it)
        }

        data.otherUserProfile?.let {
            if (it.deleted) {
                // The cid is parsed from the entered channel data, not from dmCid. An AI twin
                // channel gets the disabled text and any other channel gets the deleted-user text.
                val errorMessage = if (CidUtils.parse(data.channel.cid).isMisaTo) R.string.ai_twin_disabled_toast_msg else R.string.text_warn_deleted_user
                showWarningSnackBar(SnackBarData(app.getString(errorMessage)))
            }
        }

    }

    fun goToPendingPurchaseConfirm() {
        _uiEvents.value = DmChatRoomUiEvent.GoToPendingPurchaseConfirm
    }

    companion object {
        const val TAG = "DmChatRoomVM"

        /**
         * 180,000 milliseconds is three minutes.
         */
        const val TIMEOUT_MILLIS = 180_000L
    }
}
