/*
 * Drives a direct-message chat room screen. Hilt builds it from a saved-state "target" and hands
 * the shared repositories and delegates to ChatRoomViewModel. One MutableStateFlow of
 * DmChatRoomUiData holds the shared state. uiState, sendingPolicy and inputFieldTopperState are
 * each mapped from it on the default dispatcher, and albumList reloads paged media when the uid of
 * its me field changes. One-shot screen requests go through the nullable uiEvents flow, which the
 * screen resets with clearUiEvent. Room setup in init waits for the chat dialog info before it
 * runs its forwarding steps in a fixed order.
 */
package to.valreza.android.ui.chatroom

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import chatbot.CloudChatbotNoticeRepository
import chatstate.ChatRoomState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import keyvalue.KeyValueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import to.valreza.android.R
import to.valreza.android.data.model.chat.DmSendingPolicy
import to.valreza.android.data.model.chat.EnterDmChatRoomResult
import to.valreza.android.model.AuthUser
import to.valreza.android.model.ChatDialogInfo
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.ChatRoomInputFieldTopperState
import to.valreza.android.model.Cid
import to.valreza.android.repo.BlockRepository
import to.valreza.android.repo.BookmarkRepository
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.repo.RelationshipRepository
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
import to.valreza.android.repo.onReady
import to.valreza.android.ui.delegate.action.HandleEventActionDelegate
import to.valreza.android.ui.delegate.chatRoom.ChatRoomStateProvider
import to.valreza.android.ui.delegate.chatRoom.CreateChatRoomStateDelegate
import to.valreza.android.ui.delegate.chatRoom.InitAutoScrollFlagDelegate
import to.valreza.android.ui.delegate.ui.SendCustomToastDelegate
import to.valreza.android.ui.delegate.user.LocalUserDelegate2
import to.valreza.android.ui.model.chat.ChatViewHolderDmUiIntentListener
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiData
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiEvent
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiIntentListener
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiState
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.ValrezaTransformations.Companion.ignoreNull
import to.valreza.android.utils.ValrezaTransformations.Companion.onChanged
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.valrezaLaunchWithStart

/**
 * Construction needs a ChatRoomTarget stored under "target" in the saved state. Without one, the
 * !! throws NullPointerException before the superclass is built, and a non-Dm target fails at the
 * cast to ChatRoomTarget.Dm below.
 */
@HiltViewModel
class DmChatRoomViewModel @Inject constructor(
    @ApplicationContext context: Context,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    @DefaultDispatcher defaultDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
    liveCallRepository: LiveCallRepository,
    app: Application,
    chatRoomRepository: ChatMessageRepository2,
    dmChatRoomRepo: DmChatRepository,
    messageRepository: ChatMessageLocalStore,
    memoRepository: MemoRepository,
    bookmarkManagementRepo: BookmarkRepository,
    reportRepo: ReportViolationRepository,
    createChatUiListDelegate: ChatRoomStateProvider,
    handleEventActionDelegate: HandleEventActionDelegate,
    createChatRoomStateDelegate: CreateChatRoomStateDelegate,
    keyValueRepository: KeyValueRepository,
    fetchUpdatedMessagesDelegate: FetchUpdatedMessagesDelegate,
    initAutoScrollFlagDelegate: InitAutoScrollFlagDelegate,
    localUserDelegate: LocalUserDelegate2,
    chatbotNoticeRepo: CloudChatbotNoticeRepository,
    reRollRepo: DialogRerollRepository,
    customToastDelegate: SendCustomToastDelegate,
    hamburgerAccessoryRepo: HamburgerAccessoryRepository
): ChatRoomViewModel(
    app,
    savedStateHandle.get<ChatRoomTarget>("target")!!,
    liveCallRepository,
    chatRoomRepository,
    messageRepository,
    createChatUiListDelegate,
    fetchUpdatedMessagesDelegate,
    initAutoScrollFlagDelegate,
    defaultDispatcher,
    ioDispatcher
), DmChatRoomUiIntentListener, ChatViewHolderDmUiIntentListener {

    // Each constructor parameter is copied into a private property of the same name so it stays
    // reachable after construction; the copies that follow use the same pattern.
    private val context = context

    private val ioDispatcher = ioDispatcher

    private val defaultDispatcher = defaultDispatcher

    private val savedStateHandle = savedStateHandle

    private val liveCallRepository = liveCallRepository

    private val app = app

    private val chatRoomRepository = chatRoomRepository

    private val dmChatRoomRepo = dmChatRoomRepo

    private val messageRepository = messageRepository

    private val memoRepository = memoRepository

    private val bookmarkManagementRepo = bookmarkManagementRepo

    private val reportRepo = reportRepo

    private val createChatUiListDelegate = createChatUiListDelegate

    private val handleEventActionDelegate = handleEventActionDelegate

    private val createChatRoomStateDelegate = createChatRoomStateDelegate

    private val keyValueRepository = keyValueRepository

    private val fetchUpdatedMessagesDelegate = fetchUpdatedMessagesDelegate

    private val initAutoScrollFlagDelegate = initAutoScrollFlagDelegate

    private val localUserDelegate = localUserDelegate

    private val chatbotNoticeRepo = chatbotNoticeRepo

    private val reRollRepo = reRollRepo

    private val customToastDelegate = customToastDelegate

    private val hamburgerAccessoryRepo = hamburgerAccessoryRepo

    // Plain backing field with no extra logic, starting as true, so sending is allowed until
    // something sets it to false.
    override var canSendMessage: Boolean = true
        get() {
            return field
        }
        set(value) {
            field = value
        }

    // Read once from valrezaRepository while the object is being built, so a later change to that
    // reference is not seen here.
    private val subscriptionRepository: SubscriptionRepository = valrezaRepository.subscriptionRepository

    private val screeningRepository: ScreeningRepository = valrezaRepository.screeningRepository

    // Lazy, so the singleton is fetched on first use rather than during construction, unlike
    // blockRepository, which is fetched eagerly.
    private val relationshipRepo by lazy {
        RelationshipRepository.getInstance()
    }

    private val blockRepository = BlockRepository.getInstance()

    // The cast throws ClassCastException for any other target kind, so this class only ever runs
    // with a DM target.
    private val dmTarget: ChatRoomTarget.Dm = target2 as ChatRoomTarget.Dm

    // Same cast rule for the room id: a cid3 that is not a Cid.DmCid aborts construction.
    private val dmCid: Cid.DmCid = cid3 as Cid.DmCid

    // Reads myUidForChat on first access and keeps that value, so later changes to it are not
    // picked up.
    private val myUid by lazy {
        myUidForChat
    }

    // Worked out once from the DM cid through CidUtils on first access, for example when a non-KR
    // adult certification event is built.
    val otherUid: String by lazy {
        val cidUtils = CidUtils.getInstance()
        cidUtils.getOtherUid(cid3 as Cid.DmCid)
    }

    // Starts from dmTarget alone; every derived flow below recomputes whenever this value is
    // replaced.
    private val uiData = MutableStateFlow(DmChatRoomUiData(dmTarget))

    // Eagerly starts collecting at construction, so until the first mapping finishes on the
    // default dispatcher, readers see a default DmChatRoomUiState().
    override val uiState: StateFlow<DmChatRoomUiState> = uiData.map { it.toState() }
        .flowOn(defaultDispatcher)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            DmChatRoomUiState()
        )

    // Holds null until the first mapping completes, so readers must treat null as not yet known.
    override val sendingPolicy: StateFlow<DmSendingPolicy?> =
        uiData.map { it.getSendingPolicy() }
            .flowOn(defaultDispatcher)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    override val inputFieldTopperState: StateFlow<ChatRoomInputFieldTopperState?> =
        uiData.map { it.getInputTopperState() }
            .flowOn(defaultDispatcher)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // sendingPolicy and inputFieldTopperState are declared above because property initializers run
    // top to bottom. The delegate also receives this view model while construction is still under
    // way.
    override val aiChatBotRespondingRepository: ChatRoomState =
        createChatRoomStateDelegate.createChatRoomState(viewModelScope, target2, sendingPolicy, inputFieldTopperState, this)

    // A StateFlow keeps only the latest event and drops a value equal to the current one, so the
    // same event set twice in a row emits once unless clearUiEvent runs in between.
    private val uiEvents = MutableStateFlow<DmChatRoomUiEvent?>(null)
    val uiEvents2 = uiEvents.asStateFlow()

    private val enterResult = MutableStateFlow<EnterDmChatRoomResult?>(null)

    // Media of the album owner, reloaded whenever the owner uid changes
    val albumList: LiveData<PagedList<ChatMediaListItem>> = uiData.map {
        // Yields null while me is unset, so an album load only follows once a user is present.
        it.me?.uid
    }.asLiveData(
        viewModelScope.coroutineContext + ioDispatcher
    ).ignoreNull().onChanged().switchMap { albumOwnerUid ->
        valrezaRepository.getChatMedia(
            cid3.id,
            albumOwnerUid,
            null,
            true,
            CidUtils.getInstance().isNotMisaToCid(cid3)
        )
    }

    // combine re-evaluates whenever either the dialog info or uiData emits, giving true once the
    // dialog info is non-null. WhileSubscribed keeps the upstream active only while collected, and
    // the value starts as null.
    private val showDialogInfoReady = valrezaRepository.chatDialogInfoFlow.asFlow().combine(uiData)  { value, _ ->
        value != null
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    // Outside code cannot replace this reference, but anyone holding the flow can still set its
    // value.
    var dialogInfo = MutableStateFlow<ChatDialogInfo?>(null)
        private set

    // Starts false; being atomic, a flip made on one thread is seen by the others.
    private var checkingLiveCall: AtomicBoolean = AtomicBoolean(false)

    // Holds at most one Job at a time, and null when there is none.
    private val activeJobRef = AtomicReference<Job?>(null)

    private val mutex = Mutex()

    // Setting null lets the next event be emitted even if it equals the one just handled.
    fun clearUiEvent() {
        uiEvents.value = null
    }

    companion object

    // The country starts as the device code from LocaleUtil and is replaced by me.country when
    // that is non-null. For example, a device locale of "US" with me.country "KR" gives the KR
    // dialog, while a null me on a "US" device gives the abroad dialog with localized texts and
    // otherUid.
    fun showAdultCertificationDialog() {
        val me: AuthUser? = uiData.value.me
        var country = LocaleUtil.getCountryCode()
        me?.country?.let { country = it }
        if (country == "KR") {
            uiEvents.value = DmChatRoomUiEvent.ShowKrAdultCertificationDialog
        } else {
            uiEvents.value = DmChatRoomUiEvent.ShowNonKrAdultCertificationDialog(
                app.getString(R.string.adult_cert_abroad_title),
                app.getString(R.string.adult_cert_abroad_desc),
                otherUid
            )
        }
    }

    // Only posts the event; showing the dialog is left to the screen that collects uiEvents2.
    private fun showDmChatAiChatBotAgreementDialog(title: String, desc: String) {
        uiEvents.value = DmChatRoomUiEvent.ShowDmChatAiChatBotAgreementDialog(title, desc)
    }

    private fun showDmChatAiChatBotNoticeDialog(title: String, desc: String) {
        uiEvents.value = DmChatRoomUiEvent.ShowDmChatAiChatBotNoticeDialog(title, desc)
    }

    // Runs the room setup once the dialog info is ready
    init {
        // The forwarding calls run one after another in this order once onReady returns for the
        // dialog info flow. Properties declared below this block are not yet initialized when the
        // block itself runs.
        valrezaLaunchWithStart(viewModelScope) {
            onReady(valrezaRepository.chatDialogInfoFlow.asFlow())
            forwardUnblockUser()
            forwardCloseChat()
            forwardRetrySend()
            forwardLoadChat()
            forwardMuteChat()
            forwardBlockUser()
            forwardRefreshChat()
            forwardLeaveChat()
            forwardStartChat()
            forwardRefreshSubscription()
        }
    }

    // Starts false, and aiChatBotResponding exposes it read-only, so only this class can change
    // it.
    private val isBlockedFlow = MutableStateFlow(false)

    val aiChatBotResponding = isBlockedFlow.asStateFlow()

    // Starts false when the view model is created.
    private val hamburgerLoading = MutableStateFlow(false)
}
