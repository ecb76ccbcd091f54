/*
 * Keeps the UI state of a live-stream viewer screen by turning several input flows into events and
 * folding them into one state. `invoke` must be called first: it stores the caller's flows, starts
 * the reducer, then starts one collector per input. Each collector wraps what it receives in a
 * `LiveCastCommonMainUiEvent` and passes it to `onEvent`, which sends it through `eventChannel`.
 * The scan over that channel feeds each event to `reduceState`, which copies the previous state
 * with only the matching field replaced. The `lateinit` fields are shared state, written once in
 * `invoke` and read by the observers and the reducer.
 */
package to.valreza.android.ui.delegate.liveCast

import livestream.tracking.LivestreamAnalytics
import app.di.factory.DefaultDispatcher
import javax.inject.Inject
import org.threeten.bp.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import to.valreza.android.model.LiveAblyMessage
import to.valreza.android.model.LiveChatListItem
import to.valreza.android.model.LiveStreamTarget
import to.valreza.android.model.Profile
import to.valreza.android.ui.delegate.liveCast.chat.CreateLiveCastChatListFlowDelegate
import to.valreza.android.ui.delegate.liveCast.chat.GetAutoTranslationStateDelegate
import to.valreza.android.ui.delegate.user.DisplayNameDelegate
import to.valreza.android.ui.delegate.user.LocalUserDelegate
import to.valreza.android.ui.model.liveCast.BroadCasterProfile
import to.valreza.android.ui.model.liveCast.LiveCastCommonMainUiEvent
import to.valreza.android.ui.model.liveCast.LiveCastCommonMainUiState
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainEvent
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainState
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatUi
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn

class CreateLiveCastViewerMainStateDelegate @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    private val safeNameDelegate: DisplayNameDelegate,
    private val createLiveCastChatListFlowDelegate: CreateLiveCastChatListFlowDelegate,
    private val localUserDelegate: LocalUserDelegate,
    private val getAutoTranslationStateDelegate: GetAutoTranslationStateDelegate
) {
    /**
     * Every `lateinit` field below is assigned only in `invoke`, so calling `onEvent` or any
     * observer before `invoke` throws `UninitializedPropertyAccessException`.
     */
    private lateinit var viewModelScope: CoroutineScope
    private lateinit var enableClickTranslation: StateFlow<Boolean>
    private lateinit var target: Flow<LiveStreamTarget>
    private lateinit var liveTitleTextBinding: Flow<String?>
    private lateinit var liveOwnerProfile: Flow<Profile?>
    private lateinit var isFollowingCeleb: Flow<Boolean>
    private lateinit var liveDurationText: Flow<String>
    private lateinit var liveWatcherCountText: Flow<String>
    private lateinit var enabledAutoTranslation: StateFlow<Boolean>
    private lateinit var giftList: StateFlow<List<LiveChatListItem.Gift>>
    /**
     * Holds the rendered chat list built from the raw chat messages given to `invoke`, not those
     * raw messages themselves.
     */
    private lateinit var messageChatFlow: Flow<List<LiveCastChatUi>>
    private lateinit var noticeTranslationText: StateFlow<String?>
    private lateinit var noticeChipText: StateFlow<String?>

    // State exposed until the first event has been reduced.
    private val viewerHolder = LiveCastCommonMainUiStateImpl()

    /**
     * A rendezvous channel with no buffer, so each `send` suspends until the scan in `invoke`
     * takes the event. `receiveAsFlow` hands each event to one collector only.
     */
    private val eventChannel = Channel<LiveCastCommonMainUiEvent>()

    /**
     * Sends in a new coroutine so callers never suspend, even while the reducer is busy.
     */
    fun onEvent(event: LiveCastCommonMainUiEvent) {
        viewModelScope.valrezaLaunch {
            eventChannel.send(event)
        }
    }

    // Folds one event into the next UI state.
    private fun reduceState(
        state: LiveCastCommonMainUiState,
        event: LiveCastCommonMainUiEvent
    ): LiveCastCommonMainUiState {
        // Every branch builds a new state that changes one field and copies the rest. For example,
        // `WatcherCountUpdate("12")` yields a state with `watchers = "12"` and the other fields
        // unchanged.
        return when (event) {
            is LiveCastCommonMainUiEvent.BroadcasterProfileUpdate -> {
                createUiState(state, broadcasterProfile = event.broadcasterProfile)
            }

            is LiveCastCommonMainUiEvent.MembershipLiveFlagUpdate -> {
                createUiState(state, isMembershipLive = event.isMembershipLive)
            }

            is LiveCastCommonMainUiEvent.LiveRunningTimeUpdate -> {
                createUiState(state, runningTime = event.runningTime)
            }

            is LiveCastCommonMainUiEvent.WatcherCountUpdate -> {
                createUiState(state, watchers = event.watchers)
            }

            is LiveCastCommonMainUiEvent.GiftListUpdate -> {
                createUiState(state, giftList = event.list)
            }

            is LiveCastCommonMainUiEvent.ChatMainEvent -> {
                // Chat events change only the nested `liveCastChatMainState`, and each one copies
                // a single field of it.
                when (val chatEvent = event.liveCastChatMainEvent) {
                    is LiveCastChatMainEvent.ChatListUpdated -> {
                        createUiState(
                            state,
                            liveCastChatMainState =
                            state.liveCastChatMainState.copy(
                                chatList = chatEvent.chatList
                            )
                        )
                    }

                    is LiveCastChatMainEvent.SetTranslationDialogTargetMsg -> {
                        // 클릭 번역 기능을 사용할 수 있다면
                        if (enableClickTranslation.value != true) {
                            // Returning the same instance leaves the `StateFlow` value equal to
                            // before, so collectors see no new emission.
                            state
                        } else {
                            createUiState(
                                state,
                                liveCastChatMainState =
                                state.liveCastChatMainState.copy(
                                    translationDialogTargetMsg = chatEvent.translatedMsg
                                )
                            )
                        }
                    }

                    is LiveCastChatMainEvent.SetTranslationToggleDialogTargetMsg -> {
                        createUiState(
                            state,
                            liveCastChatMainState =
                            state.liveCastChatMainState.copy(
                                translationToggleDialogTargetMsg = chatEvent.translatedMsg
                            )
                        )
                    }

                    is LiveCastChatMainEvent.NoticeTranslated -> {
                        // `success` comes from `observeNoticeTranslation`, where it is true only
                        // when the translated notice text is non-null.
                        createUiState(
                            state,
                            liveCastChatMainState =
                            state.liveCastChatMainState.copy(
                                isTranslatedNotice = chatEvent.success
                            )
                        )
                    }

                    is LiveCastChatMainEvent.DisplayNoticeUpdate -> {
                        createUiState(
                            state,
                            liveCastChatMainState =
                            state.liveCastChatMainState.copy(
                                notice = chatEvent.displayNotice
                            )
                        )
                    }

                    is LiveCastChatMainEvent.AutoTranslationStateUpdate -> {
                        createUiState(
                            state,
                            liveCastChatMainState =
                            state.liveCastChatMainState.copy(
                                enableAutoTranslation = chatEvent.enable
                            )
                        )
                    }

                    is LiveCastChatMainEvent.MsgChatBackgroundUpdate -> {
                        createUiState(
                            state,
                            liveCastChatMainState =
                            state.liveCastChatMainState.copy(
                                liveCastMsgChatItemBackground = chatEvent.background
                            )
                        )
                    }

                    is LiveCastChatMainEvent.TextSizeUpdate -> {
                        createUiState(
                            state,
                            liveCastChatMainState =
                            state.liveCastChatMainState.copy(
                                chatItemTextSize = chatEvent.textSize
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Every parameter defaults to the current value in `state`, so callers name just the field
     * they change. A new `LiveCastCommonMainUiStateImpl` is built on each call.
     */
    private fun createUiState(
        state: LiveCastCommonMainUiState,
        broadcasterProfile: BroadCasterProfile = state.broadcasterProfile,
        isMembershipLive: Boolean = state.isMembershipLive,
        runningTime: String = state.runningTime,
        watchers: String = state.watchers,
        giftList: List<LiveChatListItem.Gift> = state.giftList,
        liveCastChatMainState: LiveCastChatMainState = state.liveCastChatMainState
    ): LiveCastCommonMainUiState {
        return LiveCastCommonMainUiStateImpl(
            broadcasterProfile = broadcasterProfile,
            isMembershipLive = isMembershipLive,
            runningTime = runningTime,
            watchers = watchers,
            giftList = giftList,
            liveCastChatMainState = liveCastChatMainState,
        )
    }

    /**
     * Wires the delegate to the caller's flows and returns the reduced state. `isFollowingCeleb`
     * defaults to a single `true`, and `noticeTranslationText` defaults to a flow that holds only
     * `null`.
     */
    operator fun invoke(
        viewModelScope: CoroutineScope,
        giftList: StateFlow<List<LiveChatListItem.Gift>>,
        target: Flow<LiveStreamTarget>,
        enableClickTranslation: StateFlow<Boolean>,
        liveTitleText: Flow<String?>,
        liveOwnerProfile: Flow<Profile?>,
        isFollowingCeleb: Flow<Boolean> = flowOf(true),
        liveDurationText: Flow<String>,
        liveWatcherCountText: Flow<String>,
        messageChatFlow: Flow<List<LiveAblyMessage.Chat>>,
        noticeTranslationText: StateFlow<String?> = MutableStateFlow(null),
        noticeChipText: StateFlow<String?>
    ): StateFlow<LiveCastCommonMainUiState> {
        this.viewModelScope = viewModelScope
        this.enableClickTranslation = enableClickTranslation
        this.giftList = giftList
        this.target = target
        this.liveTitleTextBinding = liveTitleText
        this.liveOwnerProfile = liveOwnerProfile
        this.isFollowingCeleb = isFollowingCeleb
        this.liveDurationText = liveDurationText
        this.liveWatcherCountText = liveWatcherCountText

        this.noticeTranslationText = noticeTranslationText
        this.noticeChipText = noticeChipText

        // Read once here and shared by `observeAutoTranslationState` and
        // `logAutoTranslationState`.
        this.enabledAutoTranslation = getAutoTranslationStateDelegate.enabledFlow()
        // The chat list starts only after the first non-null owner profile arrives. `take(1)`
        // ensures later profile changes do not rebuild it. Inside the lambda, `messageChatFlow` is
        // the parameter, which shadows the field, so the raw chat messages go to the chat-list
        // delegate.
        this.messageChatFlow =
            liveOwnerProfile
                .mapNotNull { it }
                .take(1)
                .flatMapLatest { createLiveCastChatListFlowDelegate(messageChatFlow) }.flowOn(defaultDispatcher)

        // The scan emits `viewerHolder` first, then one folded state per event.
        // `SharingStarted.Eagerly` starts collecting the channel right away in `viewModelScope`,
        // so events are reduced even before the UI subscribes.
        val uiState: StateFlow<LiveCastCommonMainUiState> =
            eventChannel
                .receiveAsFlow()
                .scan(viewerHolder, ::reduceState)
                .flowOn(defaultDispatcher)
                .stateIn(
                    viewModelScope,
                    SharingStarted.Eagerly,
                    viewerHolder
                )
        // These run after `uiState` exists, so the events they send meet an active reducer.
        observeLiveWatcherTarget()
        observeBroadcasterProfile()
        observeRunningTime()
        observeWatcherCount()
        observeGiftList()
        observeChatList()
        observeNoticeTranslation()
        observeDisplayNotice()
        observeAutoTranslationState()
        logAutoTranslationState()
        return uiState
    }

    /**
     * The viewer screen's form (LiveAgoraViewModel), under the names that screen keeps its flows
     * by. The notice shown is the latest of the stream's notice chip (the notice or its
     * translation) and a notice the chat channel delivers; the running time counts the joined
     * stream's duration as h:mm:ss. Click translation is on for every viewer, as on the host's
     * screen, so the celeb flag is not needed here.
     */
    operator fun invoke(
        scope: CoroutineScope,
        giftListFlow: StateFlow<List<LiveChatListItem.Gift>>,
        liveStreamTargetFlow: Flow<LiveStreamTarget>,
        isCelebFlow: StateFlow<Boolean>,
        liveTitle: Flow<String?>,
        liveOwnerProfileFlow: Flow<Profile?>,
        isFollowingCeleb: Flow<Boolean>,
        noticeLiveData: Flow<String?>,
        viewerCountFlow: Flow<String?>,
        messageFlow: Flow<List<LiveAblyMessage.Chat>>,
        noticeTranslationFlow: StateFlow<String?>,
        noticeChipTextFlow: Flow<String?>,
        liveDurationFlow: Flow<Duration?> = flowOf(null),
    ): StateFlow<LiveCastCommonMainUiState> = invoke(
        viewModelScope = scope,
        giftList = giftListFlow,
        target = liveStreamTargetFlow,
        enableClickTranslation = MutableStateFlow(true),
        liveTitleText = liveTitle,
        liveOwnerProfile = liveOwnerProfileFlow,
        isFollowingCeleb = isFollowingCeleb,
        liveDurationText = liveDurationFlow.map { duration ->
            val seconds = duration?.seconds?.coerceAtLeast(0) ?: 0
            String.format("%d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60)
        }.distinctUntilChanged(),
        liveWatcherCountText = viewerCountFlow.map { it ?: "" },
        messageChatFlow = messageFlow,
        noticeTranslationText = noticeTranslationFlow,
        noticeChipText = merge(noticeChipTextFlow, noticeLiveData.filter { !it.isNullOrEmpty() })
            .stateIn(scope, SharingStarted.Eagerly, null),
    )

    /**
     * A `StateFlow` delivers its current value at once. With the default source holding only
     * `null`, the result is a single `NoticeTranslated(success = false)`.
     */
    private fun observeNoticeTranslation() {
        noticeTranslationText
            .onEach {
                onEvent(
                    event = LiveCastCommonMainUiEvent.ChatMainEvent(
                        liveCastChatMainEvent = LiveCastChatMainEvent.NoticeTranslated(
                            success = it != null
                        )
                    )
                )
            }.flowOn(defaultDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * The celeb check runs once, when `invoke` is called. If the current user is not a celeb at
     * that moment, nothing is collected for the rest of the scope. The uid is read again on every
     * emission.
     */
    private fun logAutoTranslationState() {
        if (localUserDelegate.currentUser()?.isCeleb == true) {
            enabledAutoTranslation
                .onEach { state ->
                    val uid = localUserDelegate.currentUser()?.uid ?: ""
                    if (state) {
                        LivestreamAnalytics.trackClickViewMoreTransOn(uid)
                    } else {
                        LivestreamAnalytics.trackClickViewMoreTransOff(uid)
                    }
                }.valrezaLaunchIn(viewModelScope)
        }
    }

    /**
     * Mirrors each auto-translation value into the chat state's `enable` field, starting with the
     * current value.
     */
    private fun observeAutoTranslationState() {
        enabledAutoTranslation
            .onEach { state ->
                onEvent(
                    event = LiveCastCommonMainUiEvent.ChatMainEvent(
                        liveCastChatMainEvent = LiveCastChatMainEvent.AutoTranslationStateUpdate(
                            enable = state
                        )
                    )
                )
            }.valrezaLaunchIn(viewModelScope)
    }

    /**
     * `combine` sends nothing until all three flows have emitted at least once. After that, any
     * change rebuilds the whole `BroadCasterProfile` from the latest of each. A finished flow,
     * such as the default `flowOf(true)`, keeps its last value in the combination. The profile may
     * be null and is passed as is to `safeNameDelegate`. The outer launch only starts the inner
     * collection, which `valrezaLaunchIn` launches into the same scope.
     */
    private fun observeBroadcasterProfile() {
        viewModelScope.valrezaLaunch {
            combine(
                liveTitleTextBinding,
                liveOwnerProfile,
                isFollowingCeleb
            ) { liveTitle, profile, isFollowing ->
                onEvent(
                    event = LiveCastCommonMainUiEvent.BroadcasterProfileUpdate(
                        broadcasterProfile = BroadCasterProfile(
                            profileImg = profile?.safeProfileUrl ?: "",
                            name = profile?.let { safeNameDelegate.displayNameOf(it) } ?: "",
                            liveTitle = liveTitle ?: "",
                            isFollowing = isFollowing
                        )
                    )
                )
            }.flowOn(defaultDispatcher)
                .valrezaLaunchIn(viewModelScope)
        }
    }

    /**
     * Each emitted list replaces `chatList` whole in the state, with no merge.
     */
    private fun observeChatList() {
        messageChatFlow
            .onEach {
                onEvent(
                    event = LiveCastCommonMainUiEvent.ChatMainEvent(
                        liveCastChatMainEvent = LiveCastChatMainEvent.ChatListUpdated(
                            chatList = it
                        )
                    )
                )
            }.flowOn(defaultDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * A `null` chip text is passed through as `displayNotice`, so the state can hold a cleared
     * notice.
     */
    private fun observeDisplayNotice() {
        noticeChipText
            .onEach {
                onEvent(
                    event = LiveCastCommonMainUiEvent.ChatMainEvent(
                        liveCastChatMainEvent = LiveCastChatMainEvent.DisplayNoticeUpdate(
                            displayNotice = it
                        )
                    )
                )
            }.valrezaLaunchIn(viewModelScope)
    }

    /**
     * `giftList` is a `StateFlow`, so the current list reaches the state as soon as collection
     * starts.
     */
    private fun observeGiftList() {
        giftList
            .onEach {
                onEvent(
                    event = LiveCastCommonMainUiEvent.GiftListUpdate(
                        list = it
                    )
                )
            }.valrezaLaunchIn(viewModelScope)
    }

    private fun observeLiveWatcherTarget() {
        target
            .onEach {
                // This `when` is an expression over the enum, so it must name every
                // `LiveStreamTarget` value. `SUBSCRIBER` marks a membership live, and `ALL` marks
                // a public one.
                val isMembershipLive = when (it) {
                    LiveStreamTarget.SUBSCRIBER -> true
                    LiveStreamTarget.ALL -> false
                }
                onEvent(
                    event = LiveCastCommonMainUiEvent.MembershipLiveFlagUpdate(
                        isMembershipLive = isMembershipLive
                    )
                )
            }.flowOn(defaultDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * The duration text is stored unchanged as `runningTime`. Formatting happens in whatever
     * produced the flow.
     */
    private fun observeRunningTime() {
        liveDurationText.onEach {
            onEvent(
                event = LiveCastCommonMainUiEvent.LiveRunningTimeUpdate(
                    runningTime = it
                )
            )
        }.valrezaLaunchIn(viewModelScope)
    }

    /**
     * The watcher count arrives as ready-made text and is stored unchanged in `watchers`.
     */
    private fun observeWatcherCount() {
        liveWatcherCountText.onEach {
            onEvent(
                event = LiveCastCommonMainUiEvent.WatcherCountUpdate(
                    watchers = it
                )
            )
        }.valrezaLaunchIn(viewModelScope)
    }
}
