/*
 * Drives one chat room screen. The init block starts a fixed set of coroutines in viewModelScope:
 * storage compaction, realtime channel setup, last-seen lookup, list building, message fetches,
 * profile and watermark loading, retry of incomplete sends and translation. Private
 * MutableStateFlows hold the inputs, and createChatUiListDelegate combines them into the rendered
 * list that is copied into chatUiListState. The view reports visible positions, idle scrolling and
 * at-bottom state back, and these drive paging and translation. Network changes, chat actions and
 * realtime channel events all trigger fetchRecentMessages.
 */
package to.valreza.android.ui.chatroom

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import chat.message.Message2
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import event.SendMessageResultEventRepository
import to.valreza.android.R
import to.valreza.android.ably.AblyChatRoomChannel
import to.valreza.android.api.model.Emoticon
import to.valreza.android.api.model.videoCall.SessionData
import to.valreza.android.api.model.videoCall.State
import to.valreza.android.data.model.chat.SendMessageResult
import to.valreza.android.data.model.media.WatermarkLoadResult
import to.valreza.android.db.model.ChatLocalContent
import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.model.AuthUser
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.Cid
import to.valreza.android.model.KeyValue
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanState
import to.valreza.android.model.Profile
import to.valreza.android.model.getFlowValue
import to.valreza.android.repo.ActionCallback
import to.valreza.android.repo.AblyRepository
import to.valreza.android.repo.ChatRepository
import to.valreza.android.repo.ConnectionListener
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.repo.MessageRepository
import to.valreza.android.repo.SettingRepository
import to.valreza.android.repo.chat.ChatMessageLocalStore
import to.valreza.android.repo.chat.ChatRoomRepository
import to.valreza.android.repo.chat.FetchUpdatedMessagesDelegate
import to.valreza.android.repo.chat.MessageFetchOrder
import to.valreza.android.repo.chat.toCursor
import to.valreza.android.ui.delegate.chatRoom.ChatRoomStateProvider
import to.valreza.android.ui.delegate.chatRoom.InitAutoScrollFlagDelegate
import to.valreza.android.ui.model.channel.Channel
import to.valreza.android.ui.model.chat.ChatProfile
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.ChatUiInitData
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomUiMessageEvent
import to.valreza.android.ui.videoCalling.tickerFlow
import to.valreza.android.utils.RecentMessagesPerformanceReport
import to.valreza.android.utils.SnackBarData
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logThrowable
import to.valreza.android.utils.logResult
import to.valreza.android.utils.onChanged
import kotlin.math.abs
import kotlin.math.min
import kotlin.system.measureTimeMillis
import timber.log.Timber

/**
 * Abstract only because subclasses must supply getChatMediaList. All other work runs in
 * viewModelScope and stops when the view model is cleared, and onCleared also leaves the realtime
 * channel.
 */
abstract class ChatRoomViewModel(
    private val app: Application,
    val target: ChatRoomTarget,
    private val liveCallRepository: LiveCallRepository,
    internal val chatRoomRepository: ChatRoomRepository,
    internal val messageRepositoryV2: ChatMessageLocalStore,
    private val createChatUiListDelegate: ChatRoomStateProvider,
    private val fetchUpdatedMessagesDelegate: FetchUpdatedMessagesDelegate,
    private val initAutoScrollFlagDelegate: InitAutoScrollFlagDelegate,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : AndroidViewModel(app) {
    /**
     * Used only to resolve string resources, in defaultNewMessageText and getReplyingBody.
     */
    private val context: Context = app.baseContext
    /**
     * Read through target on every access. The cases are Cid.DmCid and Cid.NoticeCid, as
     * initWatermarks shows.
     */
    val cid: Cid get() = target.cid
    val valrezaRepository: ValrezaRepository = ValrezaRepository.getInstance()
    /**
     * Lazy, but init calls chatRepo.addChatListener, so this is created during construction
     * anyway; the same holds for _messageRepo through messageRepo.startSync.
     */
    private val _chatRepo: ChatRepository by lazy { valrezaRepository.chatRepository }
    private val _messageRepo: MessageRepository by lazy { valrezaRepository.messageRepository }
    private val profileRepository = valrezaRepository.profileRepository
    private val prohibitedWordsRepository = valrezaRepository.prohibitedWordsRepository
    private val subscriptionRepository = valrezaRepository.subscriptionRepository
    /**
     * ablyRepo.connect() is called in init. latestAblyMessage calls AblyRepository.getInstance()
     * directly instead of using this field.
     */
    private val ablyRepo: AblyRepository by lazy { AblyRepository.getInstance() }
    private val sendMessageResultEventRepo: SendMessageResultEventRepository by lazy {
        SendMessageResultEventRepository.getInstance()
    }
    val authUser: LiveData<AuthUser> = valrezaRepository.authUserLive
    /**
     * Its current value is read synchronously by the sender filter in isVisibleNewAblyMessage.
     */
    val uid: LiveData<String> = authUser.map { it.uid }.onChanged()
    private val channel: LiveData<Channel?> = valrezaRepository.getChannel(cid.id)
    /**
     * Set by fetchScroll, reset to null by clearScrollTarget, and passed to the list delegate,
     * which also receives the mutable flow itself.
     */
    private val pendingScrollTargetId = MutableStateFlow<String?>(null)
    val pendingScrollTargetIdFlow: StateFlow<String?> = pendingScrollTargetId.asStateFlow()

    /**
     * Written only through updateLastSeenMessageId, both from initLastSeenMsgId and from the list
     * delegate's callback, and fed back into the delegate.
     */
    private val lastSeenMessageId = MutableStateFlow<String?>(null)
    /**
     * Becomes true only when the first fetchRecentMessages call ends. Because the completion
     * callback runs after logResult, it becomes true even when that fetch fails. It gates the
     * new-message banner.
     */
    private val isInitResentMessageFetchState = MutableStateFlow(false)

    /** 直近のアブリメッセージのフロー */
    val latestAblyMessage: StateFlow<Message2?> = AblyRepository.getInstance().messageFlow
        .filter { message -> message?.cid == cid.id }
        .flowOn(defaultDispatcher)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Passed only to the auto-scroll delegate in initAutoScrollFlags, as its sending message: the
     * latest pending (init or sending) message, the user's own, so another's arriving message
     * does not count as a new send.
     */
    private val chatRoomMessageFlow = chatRoomRepository.observeLastMessage(cid.id)

    private val defaultNewMessageText: String =
        context.getString(R.string.chat_item_new_message_default)
    /**
     * Shows the latest message text, falling back to the default string when the text is null.
     * WhileSubscribed stops the upstream when nothing collects it, and the initial value is the
     * default string.
     */
    val latestMessageSummary: StateFlow<String> =
        latestAblyMessage.filterNotNull().map { it.text ?: defaultNewMessageText }
            .flowOn(defaultDispatcher)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), defaultNewMessageText)
    /**
     * Starts true and is changed only through setIsIdleScrollState. The translation pipeline runs
     * only while it is true.
     */
    private val isIdleScrollState = MutableStateFlow(true)

    /**
     * Starts false and is changed only by setAtBottom. It feeds both the banner flow and the
     * auto-scroll delegate.
     */
    private val isAtBottomState = MutableStateFlow(false)

    /**
     * 最下段に近いかどうか
     */
    val isAtBottom: StateFlow<Boolean> = isAtBottomState

    // The scroll-to-bottom button shows while the list is away from the bottom.
    val isScrollButtonVisible: LiveData<Boolean> = isAtBottomState.asLiveData().map { !it }

    /**
     * Id of the newest realtime message already shown as a banner or skipped because the list was
     * at the bottom. It keeps the same message from raising the banner twice.
     */
    private val lastHandledNewMsgId = MutableStateFlow<String?>(null)

    /**
     * The banner shows only if the list is not at the bottom, the first recent fetch has ended,
     * the sender is not the current uid, and the message id is not already handled. Example:
     * message m1 arrives while scrolled up, so the result is true and m1 is recorded. Scrolling to
     * the bottom makes it false. Scrolling up again re-runs combine with m1 still latest, and
     * since lastHandledNewMsgId equals m1 the result stays false.
     */
    val isVisibleNewAblyMessage: StateFlow<Boolean> = combine(
        isInitResentMessageFetchState,
        latestAblyMessage.filterNotNull().filter { message -> message.fromUid != uid.value },
        isAtBottom
    ) { isInitResentMessageFetch, lastAblyMessage, atBottom ->
        val isVisible = !atBottom && isInitResentMessageFetch &&
            lastHandledNewMsgId.value != lastAblyMessage.id
        Timber.d(
            "isInitResentMessageFetch $isInitResentMessageFetch \nlastAblyMessage $lastAblyMessage \nisAtBottom $atBottom \nlastHandledNewMsgId ${lastHandledNewMsgId.value}"
        )
        // 既に最下段にいる場合も処理済みとして記録する
        if (atBottom || isVisible) {
            lastHandledNewMsgId.value = lastAblyMessage.id
        }
        isVisible
    }.flowOn(defaultDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /** 通信接続状態の変化時に最新メッセージを取得する */
    private val connectionListener = object : ConnectionListener {
        // Runs on every change, including a switch to disconnected, and always starts a full
        // recent fetch.
        override fun onConnectionChanged(isConnected: Boolean) {
            fetchRecentMessages()
        }
    }

    /** チャットルームリスナー */
    private val chatListener = object : ActionCallback {
        override fun run() {
            fetchRecentMessages()
        }
    }

    /**
     * Holds a single pending UI event, so a new event replaces any unconsumed one.
     * setMessageEventHandled resets it to null, which lets the next event count as a new value for
     * collectors.
     */
    private val uiMessageEventState = MutableStateFlow<ChatRoomUiMessageEvent?>(null)
    val uiMessageEvent: StateFlow<ChatRoomUiMessageEvent?> = uiMessageEventState.asStateFlow()

    /**
     * Serializes only the paging fetches in fetchMessages. fetchRecentMessages and
     * fetchAroundMessages do not take this lock.
     */
    internal val messageMutex = Mutex()

    /**
     * ロードローダー表示状態
     */
    val isLoadingState = MutableStateFlow(false)
    private val isLoading: StateFlow<Boolean> = isLoadingState

    /**
     * チャットUIリスト生成に必要なデータ状態
     */
    private val _chatUiInitData = MutableStateFlow(ChatUiInitData())
    // Writable in this module: the profile fetch fills it in from its own file.
    internal val chatUiInitDataState: MutableStateFlow<ChatUiInitData> = _chatUiInitData

    /**
     * Given to the list delegate as the set of message ids to hide.
     */
    internal val hiddenMessageIds =
        MutableStateFlow<Set<String>>(emptySet())

    private val hiddenMessageIdsFlow: StateFlow<Set<String>> =
        hiddenMessageIds

    internal val highlightedMessageIds =
        MutableStateFlow<Set<String>>(emptySet())

    private val highlightedMessageIdsFlow: StateFlow<Set<String>> =
        highlightedMessageIds

    /**
     * Read from the delegate once, when the view model is built.
     */
    val messageIndexMap: Map<String, Int> = createChatUiListDelegate.messageIndexById

    private val currentLocale = MutableStateFlow<String?>(null)

    /**
     * チャットUIリスト
     */
    private val chatUiListState = MutableStateFlow<List<ChatUi>>(emptyList())
    val chatUiList: StateFlow<List<ChatUi>> = chatUiListState

    // The list screen's names for the list, its scroll target, its index map and its loading flag.
    val chatItems: StateFlow<List<ChatUi>> get() = chatUiList
    val highlightedChatId: StateFlow<String?> get() = pendingScrollTargetIdFlow
    val chatIndexMap: Map<String, Int> get() = messageIndexMap
    val isLoadingMore: StateFlow<Boolean> get() = isLoadingState

    // Keeps the built list: the view model outlives the view, and the list flow emits again only
    // when the room's data changes, so the next view shows what this one showed.
    fun releaseChatList() {
    }

    // Plain state the chat screens set and read: the picked index and the indexes picked so far,
    // the index shown, and the view's visible, other and state flags.
    val selectedIndex = MutableStateFlow<Int?>(null)
    val selectedIndexes = MutableStateFlow<Set<Int>>(emptySet())
    private val currentIndexState = MutableStateFlow(0)
    val visibleFlag = MutableStateFlow(false)
    val otherFlag = MutableStateFlow(false)
    val stateFlag = MutableStateFlow(false)

    fun currentIndex(): MutableStateFlow<Int> = currentIndexState
    fun onIndexChanged(index: Int) { currentIndexState.value = index }
    fun selectIndex(index: Int) {
        selectedIndex.value = index
        selectedIndexes.update { it + index }
    }
    fun removeIndex(index: Int) = selectedIndexes.update { it - index }
    fun clearSelection() {
        selectedIndex.value = null
        selectedIndexes.value = emptySet()
    }
    fun setVisibleFlag(visible: Boolean) { visibleFlag.value = visible }
    fun setOtherFlag(show: Boolean) { otherFlag.value = show }
    fun setStateFlag(show: Boolean) { stateFlag.value = show }
    fun setLoadingState(isLoading: Boolean) { isLoadingState.value = isLoading }
    fun onScrollPosition(position: Int) { scrollPositionState.value = position }

    val sendMediaState = MutableLiveData(SendMediaState.HIDDEN)

    private val recentFetchLoadingState = MutableLiveData(false)
    val isRecentFetchLoading: LiveData<Boolean> = recentFetchLoadingState

    /**
     * Written by the view with the first visible item position. It drives isScrolledToEdge and
     * translateMessagesFromFirstVisibleIndex. While it is null, both wait.
     */
    val scrollPositionState = MutableStateFlow<Int?>(null)

    /**
     * Position 0 maps to false and any larger position to true; for example, 3 gives true.
     */
    val isScrolledToEdge: StateFlow<Boolean> = scrollPositionState.filterNotNull()
        .map { position -> position > 0 }
        .flowOn(defaultDispatcher)
        .stateIn(viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = false)

    /**
     * Only dismissPopup changes it here, but the mutable flow is also handed to the auto-scroll
     * delegate.
     */
    private val popupVisibleState = MutableStateFlow<Boolean?>(false)
    val popupVisible: StateFlow<Boolean?> = popupVisibleState.asStateFlow()

    /**
     * The mutex and the set are passed together to the prohibited-words repository, which keeps
     * the set under this lock.
     */
    private val prohibitedWordsMutex = Mutex()
    internal val prohibitedWords = mutableSetOf<String>()

    /**
     * メンバーシッププランリスト
     */
    private val membershipPlansState = MutableLiveData<List<MembershipPlan>?>(null)
    val membershipPlans: LiveData<List<MembershipPlan>?> = membershipPlansState

    /**
     * Null until the coroutine in initAblyChannel has created the channel. onCleared uses safe
     * calls, so clearing before then has no effect on the channel.
     */
    private var ablyChatRoomChannel: AblyChatRoomChannel? = null
    /**
     * Set once the channel's own lastSeenItem supplies an id. After that, the id stored in the
     * key-value table is ignored. If the stored id arrives first, it is applied and later replaced
     * by the channel's id.
     */
    private var initialLastSeenHandled = false

    val chatRepo: ChatRepository get() = _chatRepo

    private val messageRepo: MessageRepository get() = _messageRepo

    val prohibitedWordList: LiveData<List<String>> get() = prohibitedWordsRepository.getProhibitedWordsLive()

    /**
     * This block comes after every property initializer, so each step can use the flows declared
     * above. Each call only launches coroutines and returns, so the order sets launch order, not
     * completion order.
     */
    init {
        optimizeMessageStorage()
        initAblyChannel()
        ablyRepo.connect()
        initLastSeenMsgId()
        initChatUiList()
        fetchUpdatedMessagesDelegate(viewModelScope, cid.id)
        initRecentMessages()
        initChatProfile(cid)
        initWatermarks()
        trackIncompleteMessages()
        trackLastSeenChatMessage()
        translateMessagesFromFirstVisibleIndex()
        chatRepo.addChatListener(chatListener)
        valrezaRepository.networkStatusRepository.addConnectivityEventListener(connectionListener)
        messageRepo.startSync(cid.id, 500L)
        initSendMessageResultObserver()
        initAutoScrollFlags()
    }

    /**
     * Waits for the first non-null auth user and loads that user's profile once. take(1) ends the
     * flow after onEach has run for the first element.
     */
    private fun initChatProfile(cid: Cid) {
        authUser.asFlow()
            .filterNotNull()
            .onEach { user ->
                fetchChatProfile(user, cid)
            }
            .take(1)
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * チャットに表示するメッセージリストを生成して[chatUiList]を更新する。
     */
    private fun initChatUiList() {
        // The last argument lets the delegate move the last-seen id. Each list it emits replaces
        // chatUiListState.
        createChatUiListDelegate.buildChatUiFlow(
            viewModelScope,
            cid,
            isLoading,
            hiddenMessageIdsFlow,
            highlightedMessageIdsFlow,
            lastSeenMessageId,
            currentLocale,
            chatUiInitDataState,
            pendingScrollTargetId,
        ) { id -> updateLastSeenMessageId(id) }
            .onEach { chatUiList ->
                this.chatUiListState.value = chatUiList
            }
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * 自分の最終既読メッセージIDの監視を開始する。
     */
    private fun initLastSeenMsgId() {
        // Two one-shot sources: the channel's lastSeenItem and the saved key-value entry for this
        // room. A channel without a lastSeenItem does not complete take(1), so it keeps waiting
        // for a later channel value that has one.
        channel.asFlow()
            .filterNotNull()
            .filter { it.lastSeenItem?.id != null }
            .onEach { channel ->
                val messageId = channel.lastSeenItem?.id
                if (messageId != null) {
                    updateLastSeenMessageId(messageId)
                    this.initialLastSeenHandled = true
                }
            }
            .take(1)
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(viewModelScope)
        ValrezaRepository.getInstance().db.keyValueDao()
            .observeKeyValue(KeyValue.lastSeenMsgId(cid.id))
            .getFlowValue<String>()
            .filterNotNull()
            .onEach { savedId ->
                if (!initialLastSeenHandled) {
                    updateLastSeenMessageId(savedId)
                }
            }
            .take(1)
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    private fun initRecentMessages() {
        // The completion callback runs whether or not the fetch succeeded.
        fetchRecentMessages { isInitResentMessageFetchState.value = true }
    }

    /**
     * メッセージ送信結果Flowを購読して受信済みイベントを消し込む処理を開始する。
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun initSendMessageResultObserver() {
        // flatMapLatest moves to the new user's event stream whenever the auth user changes.
        // distinctUntilChanged drops a repeated equal event, and each event is consumed before any
        // failure message is shown.
        valrezaRepository.authUserLive.asFlow()
            .flatMapLatest { user ->
                sendMessageResultEventRepo.observeEvents(user)
            }
            .distinctUntilChanged()
            .onEach { event ->
                if (event == null) return@onEach
                sendMessageResultEventRepo.consume(event)
                val result = event.result
                if (result is SendMessageResult.Failed) {
                    showErrorMessage(result.message)
                }
            }
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    private fun initWatermarks() {
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            // A DM loads watermarks for both participants; a notice channel loads only its
            // owner's.
            val uids = when (val target = cid) {
                is Cid.DmCid -> listOf(target.uidA, target.uidB)
                is Cid.NoticeCid -> listOf(target.channelOwnerUid)
            }

            // A null watermark becomes Disabled. Example: {a: w, b: null} becomes {a: Enabled(w),
            // b: Disabled}.
            val watermarkMap = SettingRepository.getInstance()
                .getWatermarks(uids)
                .mapValues { entry ->
                    entry.value?.let { watermark -> WatermarkLoadResult.Enabled(watermark) }
                        ?: WatermarkLoadResult.Disabled
                }

            _chatUiInitData.update { it.copy(watermarks = watermarkMap) }
        }
    }

    /**
     * Deletes by server message id. Failures are only logged and nothing is shown to the user.
     */
    fun deleteChatMessage(messageId: String) {
        viewModelScope.valrezaLaunchWithStart {
            runCatching {
                chatRoomRepository.deleteMessage(
                    cid.id,
                    messageId,
                )
            }.logResult()
        }
    }

    /**
     * Deletes a message that exists only locally, by its local id. Failures are only logged.
     */
    fun deleteMsg(localId: String) {
        viewModelScope.valrezaLaunchWithStart {
            runCatching {
                messageRepositoryV2.deleteMessageByLocalId(
                    cid.id,
                    localId,
                )
            }.logResult()
        }
    }

    fun dismissPopup() {
        popupVisibleState.value = false
    }

    /**
     * Times compaction of this room's stored messages. If it takes more than 1000 ms, an exception
     * is built and logged, not thrown.
     */
    private fun optimizeMessageStorage() {
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            val timeTaken = measureTimeMillis {
                messageRepositoryV2.optimizeMessages(cid.id)
            }
            Timber.tag(LOG_TAG).d("optimizeTime: ${timeTaken}ms")
            if (timeTaken > 1000) {
                Exception("optimize time is too long, time: ${timeTaken}ms").logThrowable()
            }
        }
    }

    /**
     * Fetches the messages around the given id. fetchScroll uses it after setting the scroll
     * target.
     */
    private fun fetchAroundMessages(id: String) {
        viewModelScope.valrezaLaunchWithStart {
            runCatching {
                chatRoomRepository.fetchAroundMessages(
                    cid.id,
                    id,
                )
            }.logResult()
        }
    }

    fun updateProhibitedWords(words: List<String>) {
        prohibitedWordsRepository.reportWordUses(prohibitedWordsMutex, prohibitedWords, words)
    }

    /**
     * Stores only the current user's profile. A null profile still produces a non-null
     * ChatProfile, which passes the filter in the translation pipeline but gives no locale, so
     * nothing is translated.
     */
    private suspend fun fetchChatProfile(
        thisUser: AuthUser,
        cid: Cid,
    ) {
        coroutineScope {
            val myProfile = profileRepository.getProfile(thisUser.uid)
            _chatUiInitData.update { it.copy(profile = ChatProfile(myProfile = myProfile, otherProfile = null)) }
        }
    }

    fun clearScrollTarget() {
        pendingScrollTargetId.value = null
    }

    /**
     * Picks the unreadSlots key closest to the position; minByOrNull keeps the first key in
     * iteration order when two are equally close. Example: keys {10, 250} with position 40 give
     * key 10. An empty map gives null.
     */
    private fun findNearestChatUiToFirstVisible(firstVisibleItemPos: Int): Pair<Int, Message2>? {
        val nearestFirstKey = createChatUiListDelegate.unreadSlots.keys
            .minByOrNull { key -> abs(key - firstVisibleItemPos) } ?: return null
        val nearestFirstMessage = createChatUiListDelegate.unreadSlots[nearestFirstKey] ?: return null
        return nearestFirstKey to nearestFirstMessage
    }

    /**
     * Marks the message read and saves it locally in parallel. coroutineScope waits for both, and
     * a failure in either cancels the other; the error is caught here and logged.
     */
    private suspend fun saveLastSeenChatMessage(message: Message2) {
        runCatching {
            coroutineScope {
                launch { chatRepo.markAsRead(cid.id, message.id) }
                launch { MessageRepository.getInstance().saveLastSeenMessage(message) }
            }
        }
            .logResult()
    }

    /**
     * Same nearest-key search as above, but over messageSlots.
     */
    private fun findNearestChatUiToLastVisible(lastVisibleItemPos: Int): Pair<Int, Message2>? {
        val nearestLastKey = createChatUiListDelegate.messageSlots.keys
            .minByOrNull { key -> abs(key - lastVisibleItemPos) } ?: return null
        val nearestLastMessage = createChatUiListDelegate.messageSlots[nearestLastKey] ?: return null
        return nearestLastKey to nearestLastMessage
    }

    /**
     * ローカルに保存されたメッセージを取得して送信する。
     *
     * @param localId
     */
    fun sendLocalMsg(cid: String, localId: String, onSucceeded: (() -> Unit)? = null) {
        // If no stored message has this local id, the !! throws. runCatching catches and logs it,
        // and onSucceeded is not called. onSucceeded runs only after sendMessage returns.
        viewModelScope.valrezaLaunchWithStart {
            runCatching {
                val content = ChatLocalContent.fromMessage(
                    messageRepositoryV2.getMessage(cid, localId)!!
                )
                MessageRepository.getInstance().sendMessage(content)
                onSucceeded?.invoke()
            }
                .logResult()
        }
    }

    /**
     * メッセージ取得
     *
     * @param itemId
     * @param order
     * @param cursor
     */
    private fun fetchMessages(
        itemId: String,
        order: MessageFetchOrder,
        cursor: String? = null,
    ) {
        // Launches and returns at once. The lock is held for the whole repository call, so
        // overlapping scroll-triggered fetches run one after another. The count argument is null.
        viewModelScope.valrezaLaunchWithStart {
            messageMutex.withLock {
                runCatching {
                    chatRoomRepository.fetchChatMessages(cid.id, order, null, cursor, itemId)
                }.logResult()
            }
        }
    }

    fun sendMsg(
        cid: String,
        text: String,
        emoticon: Emoticon?,
        targetPlanIds: List<String>? = null,
        targetReplyMessageId: String? = null,
        onSucceeded: (() -> Unit)? = null,
    ) {
        // The cid parameter hides the property, so the message goes to the room that the caller
        // passes. onSucceeded runs only if sendMessage returns without throwing.
        viewModelScope.valrezaLaunchWithStart {
            runCatching {
                chatRoomRepository.sendMessage(cid, text, emoticon, targetPlanIds, targetReplyMessageId)
                onSucceeded?.invoke()
            }.logResult()
        }
    }

    fun fetchPreviousMessagesFromFirstEdge(
        lastVisibleItemPos: Int
    ) {
        // Uses lastVisibleItemPos and messageSlots, and fetches in DESC order from the nearest
        // edge message's createdAt cursor. Example: position 180 with nearest key 120 gives a gap
        // of 60, so it fetches; position 300 gives a gap of 180, so it does nothing.
        viewModelScope.valrezaLaunchWithStart {
            val nearest = findNearestChatUiToLastVisible(lastVisibleItemPos) ?: return@valrezaLaunchWithStart
            val keyDiff = abs(lastVisibleItemPos - nearest.first)
            val isNearEnd = keyDiff <= 100
            if (!isNearEnd) return@valrezaLaunchWithStart
            fetchMessages(
                nearest.second.id,
                MessageFetchOrder.DESC,
                toCursor(nearest.second.createdTime)
            )
        }
    }

    internal fun fetchRecentMessages(
        complete: (() -> Unit)? = null
    ) {
        // Fetches the latest 100 messages in DESC order and mirrors the repository's loading flag
        // into isLoadingState. Runs over 10000 ms are reported. The loading flag is cleared and
        // complete is invoked even when the fetch fails.
        viewModelScope.valrezaLaunchWithStart {
            recentFetchLoadingState.value = true

            runCatching {
                val timeTaken = measureTimeMillis {
                    chatRoomRepository.fetchMessages(
                        cid.id,
                        MessageFetchOrder.DESC,
                        100,
                        null,
                    ) { loading -> isLoadingState.value = loading }
                }
                Timber.d("fetchRecentMessages, cid: ${cid.id}, timeTaken: ${timeTaken}ms")
                if (timeTaken > 10000) {
                    RecentMessagesPerformanceReport("fetchRecentMessages timeTaken: ${timeTaken}ms").reportError()
                }
            }.logResult()

            recentFetchLoadingState.value = false
            complete?.invoke()
        }
    }

    /**
     * アイドル状態を更新
     */
    fun setIsIdleScrollState(isIdleState: Boolean) {
        // MutableStateFlow ignores a value equal to the current one, so only real changes reach
        // the translation pipeline.
        viewModelScope.valrezaLaunchWithStart { isIdleScrollState.emit(isIdleState) }
    }

    fun showDefaultMessage(data: SnackBarData) {
        uiMessageEventState.value = ChatRoomUiMessageEvent.ShowDefaultMessage(data)
    }

    /**
     * 画面表示のメッセージ取得
     *
     * @param firstVisibleItemPos
     */
    fun fetchRecentMessagesFromLastEdge(
        firstVisibleItemPos: Int
    ) {
        // The mirror of fetchPreviousMessagesFromFirstEdge: it uses unreadSlots and ASC
        // order with the same 100-position limit.
        viewModelScope.valrezaLaunchWithStart {
            val nearest = findNearestChatUiToFirstVisible(firstVisibleItemPos) ?: return@valrezaLaunchWithStart
            val keyDiff = abs(firstVisibleItemPos - nearest.first)
            val isNearEnd = keyDiff <= 100
            if (!isNearEnd) return@valrezaLaunchWithStart
            fetchMessages(
                nearest.second.id,
                MessageFetchOrder.ASC,
                toCursor(nearest.second.createdTime)
            )
        }
    }

    fun showErrorMessage(message: String? = null) {
        uiMessageEventState.value = ChatRoomUiMessageEvent.ShowErrorMessage(message)
    }

    /**
     * メッセージへスクロール
     *
     * @param msgId
     * @param targetId
     */
    fun fetchScroll(
        msgId: String,
        targetId: String
    ) {
        // The target is set before the fetch starts, so the list delegate already holds it when
        // the surrounding messages arrive.
        viewModelScope.valrezaLaunchWithStart {
            pendingScrollTargetId.value = targetId
            fetchAroundMessages(msgId)
        }
    }

    private fun fetchTranslatedMessages(ids: List<String>, locale: String, cid: String) {
        viewModelScope.valrezaLaunchWithStart {
            runCatching {
                chatRoomRepository.fetchTranslatedMessages(
                    ids,
                    locale,
                    cid,
                )
            }.logResult()
        }
    }

    fun showSuccessMessage(data: SnackBarData) {
        uiMessageEventState.value = ChatRoomUiMessageEvent.ShowSuccessMessage(data)
    }

    private fun fetchTranslatedReplyTargetMessages(ids: List<String>, locale: String, cid: String) {
        viewModelScope.valrezaLaunchWithStart {
            runCatching {
                chatRoomRepository.fetchTranslatedReplyTargetMessages(
                    ids,
                    locale,
                    cid,
                )
            }.logResult()
        }
    }

    private fun trackIncompleteMessages() {
        // The outer runCatching covers only starting the ticker collection. Errors thrown later by
        // retryIncompleteMessages are not caught here. The collection lives as long as
        // viewModelScope.
        viewModelScope.valrezaLaunchWithStart {
            runCatching {
                tickerFlow(10L)
                    .onEach {
                        messageRepositoryV2.retryIncompleteMessages(cid.id)
                    }
                    .flowOn(defaultDispatcher)
                    .valrezaLaunchIn(viewModelScope)
            }.logResult()
        }
    }

    /**
     * スクロール位置から100件以内のメッセージの翻訳を取得する
     */
    private fun translateMessages(
        firstVisibleItemPosition: Int,
        myLocale: String
    ) {
        // The window is [position, min(size, position + 100)). Example: with 150 items at position
        // 80, it covers items 80 to 149.
        val fetchRangeSize = 100
        val step = min(chatUiList.value.size, firstVisibleItemPosition + fetchRangeSize)
        val items = chatUiList.value.subList(firstVisibleItemPosition, step)
        val myIds = mutableListOf<String>()
        val myReplyIds = mutableListOf<String>()
        val otherIds = mutableListOf<String>()
        val otherReplyIds = mutableListOf<String>()
        for (item in items) {
            // Plain text messages count only when their status is STATUS_SENT. Reply, emoticon,
            // media and audio messages count whatever their status, and reply items also add their
            // target id when there is one.
            when (item) {
                is ChatUi.TextMsg.My -> {
                    if (item.chatInfo.status == ChatStatus.STATUS_SENT) {
                        myIds.add(item.chatInfo.id)
                    }
                }

                is ChatUi.TextMsg.Other -> {
                    if (item.chatInfo.status == ChatStatus.STATUS_SENT) {
                        otherIds.add(item.chatInfo.id)
                    }
                }

                is ChatUi.MyTextReplyContentMsg -> {
                    myIds.add(item.chatInfo.id)
                    item.replyTarget.targetId?.let(myReplyIds::add)
                }

                is ChatUi.OtherTextReplyContentMsg -> {
                    otherIds.add(item.chatInfo.id)
                    item.replyTarget.targetId?.let(otherReplyIds::add)
                }

                is ChatUi.MyEmoticonMsg -> myIds.add(item.chatInfo.id)
                is ChatUi.OtherEmoticonMsg -> otherIds.add(item.chatInfo.id)
                is ChatUi.MyEmoticonReplyContentMsg -> {
                    myIds.add(item.chatInfo.id)
                    item.replyTarget.targetId?.let(myReplyIds::add)
                }
                is ChatUi.OtherEmoticonReplyContentMsg -> {
                    otherIds.add(item.chatInfo.id)
                    item.replyTarget.targetId?.let(otherReplyIds::add)
                }
                is ChatUi.MediaMsg.Other -> {
                    otherIds.add(item.chatInfo.id)
                }
                is ChatUi.AudioMsg.Other -> {
                    otherIds.add(item.chatInfo.id)
                }
                else -> {
                    // Do nothing
                }
            }
        }
        // Other users' message ids and their reply target ids go to two separate translation
        // requests.
        fetchTranslatedMessages(otherIds, myLocale, cid.id)
        fetchTranslatedReplyTargetMessages(otherReplyIds, myLocale, cid.id)
    }

    private fun trackLastSeenChatMessage() {
        // Each newly observed last message that differs from the previous one is marked read and
        // saved as the last seen message. It is the latest sent message: the latest pending one
        // (observeLastMessage) is only ever the user's own, unknown to the server until sent.
        chatRoomRepository.observeLatestMessage(cid.id)
            .filterNotNull()
            .distinctUntilChanged()
            .onEach {
                saveLastSeenChatMessage(it)
            }
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * メンバーシッププランを読み込みます。
     *
     * @param celebUid
     */
    fun getMembershipPlans(
        celebUid: String
    ) {
        // Drops deleted plans and sorts the rest by ascending price. postValue is used because
        // this runs on a background dispatcher. The same list is also stored in the init data for
        // the list delegate.
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            val membershipPlanData = subscriptionRepository.getMembershipPlans(celebUid)
                .filter { it.state !is MembershipPlanState.Deleted }
                .sortedWith { a, b -> compareValues(a.priceInPlanCurrency.amount, b.priceInPlanCurrency.amount) }
            membershipPlansState.postValue(membershipPlanData)

            _chatUiInitData.update {
                it.copy(memberships = membershipPlanData)
            }
        }
    }

    private fun translateMessagesFromFirstVisibleIndex() {
        // combine waits until all three inputs have emitted: a scroll position, an idle value
        // and a non-null chat profile. After that, a change in any input re-runs the translation
        // if scrolling is idle and the profile has a locale.
        combine(
            scrollPositionState.filterNotNull(),
            // スクロールの動きが止まっている時のみ
            isIdleScrollState,
            chatUiInitDataState.map { it.profile }.filterNotNull(),
        ) { firstVisibleItemPosition, isIdle, chatProfile ->
            val locale = chatProfile.myProfile?.locale
            if (isIdle && locale != null) {
                translateMessages(firstVisibleItemPosition, locale)
            }
        }
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    fun setAtBottom(isAtBottom: Boolean) {
        isAtBottomState.value = isAtBottom
    }

    private fun updateLastSeenMessageId(id: String) {
        lastSeenMessageId.update { id }
    }

    /**
     * The session's state id is matched against State.values(). An unknown id calls nothing back,
     * and a fetch failure shows a toast instead.
     */
    fun getLiveCallState(
        callId: String,
        stateValue: (State, SessionData) -> Unit,
    ) {
        viewModelScope.valrezaLaunchWithStart {
            runCatching {
                liveCallRepository.getLiveCallSession(callId)
            }.onSuccess { liveCallSession ->
                val state = State.values().find { it.id == liveCallSession.session.state }
                if (state != null) {
                    stateValue(state, liveCallSession.session)
                }
            }.onFailure {
                Toaster.makeToastFromResId(R.string.default_error_message, 0).show()
            }
        }
    }

    suspend fun fetchProfile(uid: String): Profile? {
        return profileRepository.getProfile(uid)
    }

    /**
     * Leaves presence before closing the channel, which the safe calls skip if initAblyChannel has
     * not finished, and removes the listeners init added to the shared repositories.
     */
    override fun onCleared() {
        super.onCleared()
        ablyChatRoomChannel?.leaveAsync()
        ablyChatRoomChannel?.disposeChannel()
        chatRepo.removeChatListener(chatListener)
        valrezaRepository.networkStatusRepository.removeConnectivityEventListener(connectionListener)
    }

    fun getReplyingBody(
        targetMsgId: String,
        onResult: (String?) -> Unit,
    ) {
        // Emoticon and reply-emoticon targets produce text: the custom-text string filled with the
        // message text when the content JSON flags used custom text, otherwise the plain emoticon
        // string. Other types and unknown messages produce null.
        viewModelScope.valrezaLaunchWithStart {
            val replyTargetMessage = messageRepositoryV2.getMessage(cid.id, targetMsgId)
            val replyMessageType = replyTargetMessage?.type
            onResult(
                if (replyMessageType == "emoticon" || replyMessageType == "reply-emoticon") {
                    val text = replyTargetMessage?.data?.rawData
                    val usedCustomTextData = parseUsedCustomTextData(text)
                    if (usedCustomTextData?.usedCustomText == true) {
                        context.getString(
                            R.string.chat_item_new_message_emoticons_custom_text,
                            replyTargetMessage?.text ?: ""
                        )
                    } else {
                        context.getString(R.string.chat_item_new_message_emoticon)
                    }
                } else {
                    null
                }
            )
        }
    }

    fun setMessageEventHandled() {
        uiMessageEventState.value = null
    }

    /**
     * Waits for the first auth user and opens the channel for that uid. Every listener event
     * triggers fetchRecentMessages, and presence is entered as visible.
     */
    fun initAblyChannel() {
        // On the main thread: the channel adds its observer to the process lifecycle, which
        // refuses observers from other threads.
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            val user = valrezaRepository.authUserLive.asFlow().first()
            val ablyChannel = AblyChatRoomChannel(
                uid = user.uid,
                cid = cid,
            )
            ablyChatRoomChannel = ablyChannel
            ablyChannel.subscribe { fetchRecentMessages() }
            ablyChannel.enterAsync("visible")
        }
    }

    /**
     * Hands the list, realtime, new-message, bottom and popup flows to the auto-scroll delegate.
     * It runs last in init, after those flows exist.
     */
    fun initAutoScrollFlags() {
        initAutoScrollFlagDelegate.initAutoScrollFlag(
            viewModelScope,
            chatUiList,
            latestAblyMessage,
            chatRoomMessageFlow,
            isAtBottom,
            popupVisibleState
        )
    }

    abstract fun getChatMediaList(): LiveData<PagedList<ChatMediaListItem>>

    companion object {
        // Tag used for the storage-compaction timing log.
        const val LOG_TAG = "ChatRoomVM"

        const val VALREZA_URL_KEY = "ValrezaURL"
    }
}
