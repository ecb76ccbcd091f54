/*
 * Drives a notice chat room screen in which a channel owner broadcasts messages to a chosen group
 * of recipients, building on the shared chat room behaviour of ChatRoomViewModel. All screen data
 * collects in one private NoticeChatRoomUiData flow: observers of prohibited words and membership
 * plans, and the loaders for channel info, the saved target-plan selection and default input text,
 * each merge their part into it with copy. That flow is mapped into the public uiState. One-shot
 * navigation and dialog requests go through a single nullable event flow that the screen clears
 * with clearEvent after handling each one. Sending passes through a gate that checks prohibited
 * words and recipient count before the base class send methods run.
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
import app.chat.ChatRoomAction
import app.chat.ChatRoomMainViewModel
import app.chat.ChatRoomStateUpdate
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import javax.inject.Inject
import keyvalue.KeyValueRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.resources.StringResolver
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.Emoticon
import to.valreza.android.data.model.chat.ChannelDefaultValuesRequestParamFrom
import to.valreza.android.data.model.chat.chatRoom.notice.targetPlanSelection.NoticeTargetPlanSelection
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.ChatRoomInputFieldTopperState
import to.valreza.android.model.Cid
import to.valreza.android.model.KeyValue
import to.valreza.android.model.NoticeChannelTarget
import to.valreza.android.model.SendMediaConfigTargetPlanList
import to.valreza.android.model.SettingActivityTarget
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.repo.channel.ChannelDefaultValuesRepository
import to.valreza.android.repo.channel.NoticeChannelRepository
import to.valreza.android.repo.chat.ChatMessageLocalStore
import to.valreza.android.repo.chat.ChatRoomRepository
import to.valreza.android.repo.chat.FetchUpdatedMessagesDelegate
import to.valreza.android.repo.subscription.MySubscriberRepository
import to.valreza.android.ui.delegate.chatRoom.ChatRoomStateProvider
import to.valreza.android.ui.delegate.chatRoom.CreateChatRoomStateDelegate
import to.valreza.android.ui.delegate.chatRoom.InitAutoScrollFlagDelegate
import to.valreza.android.ui.model.chat.ChatMediaContentUi
import to.valreza.android.ui.model.chat.CommonChatUiIntent
import to.valreza.android.ui.model.chat.album.ChatRoomAlbumSliderTarget
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomIntentListener
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget
import to.valreza.android.ui.model.chat.chatRoom.NoticeSendMessageRequest
import to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiData
import to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiEvent
import to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiIntentListener
import to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiState
import to.valreza.android.ui.model.chat.chatRoom.notice.targetPlanSelection.NoticeTargetPlanSelectionDialogData
import to.valreza.android.ui.model.sendMediaConfig.SendMediaActivityResult
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.valrezaLaunchWithStart

/**
 * Construction requires a ChatRoomTarget stored under "target" in the saved state, because the
 * non-null assertion throws when it is absent. The value is handed to the base class, and the
 * fields below expect it and the derived cid to be the notice variants.
 */
@HiltViewModel
class NoticeChatRoomViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @param:DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle,
    internal val app: Application = context as Application,
    private val liveCallRepository: LiveCallRepository,
    chatRoomRepository: ChatRoomRepository,
    private val messageRepository: ChatMessageLocalStore,
    private val mySubscriberRepo: MySubscriberRepository,
    private val channelDefaultValuesRepo: ChannelDefaultValuesRepository,
    private val noticeChannelRepo: NoticeChannelRepository,
    private val keyValueRepo: KeyValueRepository,
    private val createChatUiListDelegate: ChatRoomStateProvider,
    private val createChatRoomStateDelegate: CreateChatRoomStateDelegate,
    private val getStringUseCase: StringResolver,
    private val fetchUpdatedMessagesDelegate: FetchUpdatedMessagesDelegate,
    private val initAutoScrollFlagDelegate: InitAutoScrollFlagDelegate,
) : ChatRoomViewModel(
    app = app,
    target = savedStateHandle.get<ChatRoomTarget>("target")!!,
    liveCallRepository = liveCallRepository,
    chatRoomRepository = chatRoomRepository,
    messageRepositoryV2 = messageRepository,
    createChatUiListDelegate = createChatUiListDelegate,
    fetchUpdatedMessagesDelegate = fetchUpdatedMessagesDelegate,
    initAutoScrollFlagDelegate = initAutoScrollFlagDelegate,
    defaultDispatcher = defaultDispatcher,
    ioDispatcher = ioDispatcher,
), NoticeChatRoomUiIntentListener {

    // Holds the log tag shared by the debug logger and the error logger in this class.
    companion object {
        private const val TAG = "NoticeChatRoomVM"
    }

    // region vars
    internal val noticeTarget = target as ChatRoomTarget.Notice
    // Both casts throw ClassCastException at construction if the screen was opened with a
    // non-notice target, so every later use of noticeTarget and noticeCid can rely on the
    // notice-specific fields.
    internal val noticeCid = cid as Cid.NoticeCid

    // Re-queries the album media list whenever the current user id changes, so a different
    // signed-in user gets a fresh paged list for the same channel id.
    val albumList: LiveData<PagedList<ChatMediaListItem>> =
        uid.switchMap { myUid ->
            valrezaRepository.getImageChatMediaItemPagedSlider(
                cid.id,
                myUid,
                null,
                true,
                CidUtils.getInstance().isNotMisaToCid(cid),
            )
        }

    override fun getChatMediaList() = albumList

    // Single source of truth for screen data, seeded with only the target. Every writer uses
    // update with copy so that concurrent writers on the default dispatcher do not lose each
    // other's fields.
    internal val uiDataState = MutableStateFlow(NoticeChatRoomUiData(target = noticeTarget))

    // Each uiData change is converted off the main thread. Eager sharing keeps the conversion
    // running from construction, even before the screen collects, and a collector first sees an
    // empty NoticeChatRoomUiState until the first mapped value arrives.
    val uiState: StateFlow<NoticeChatRoomUiState> =
        uiDataState
            .map { uiData -> uiData.toUiState(context) }
            .flowOn(defaultDispatcher)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = NoticeChatRoomUiState()
            )

    // Holds at most one pending event. A new event replaces one that was not yet consumed, and
    // setting a value equal to the current one emits nothing, so the screen must call clearEvent
    // after handling each event for the same event to fire again.
    private val _uiEvents = MutableStateFlow<NoticeChatRoomUiEvent?>(null)
    val uiEvents = _uiEvents.asStateFlow()
    internal val uiEventState: MutableStateFlow<NoticeChatRoomUiEvent?> get() = _uiEvents

    // The loading flag of the message fetches, for the screen's progress view.
    val isLoadingFlow: LiveData<Boolean> = isLoadingState.asLiveData()

    // Settings requests from the drawer, which the screen opens as they arrive.
    private val openSettingFlow = MutableSharedFlow<SettingActivityTarget>(extraBufferCapacity = 1)
    val openSettingEvent: SharedFlow<SettingActivityTarget> = openSettingFlow.asSharedFlow()
    private val openChatRoomSettingFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val openChatRoomSettingEvent: SharedFlow<Unit> = openChatRoomSettingFlow.asSharedFlow()

    // Serializes loadData, so overlapping calls cannot run their three loaders at the same time.
    private val mutex = Mutex()

    // Filled asynchronously with the formatted input placeholder by initHintFlow; it starts empty.
    private val hintText = MutableStateFlow("")

    // Reads the repository's chat room flag on each access and treats a missing value as false.
    val isChatRoomFlagEnabled: Boolean
        get() = valrezaRepository.getFlagLiveData().value ?: false

    // Computed once from the channel target: true only for the subscriber and soon-to-expire
    // subscriber audiences, false for everyone, free and VIP.
    private val isSubscriberTarget: Boolean =
        when (noticeCid.target) {
            NoticeChannelTarget.SUBSCRIBER ->
                true
            NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED ->
                true
            else ->
                false
        }

    // Shared chat room state created in viewModelScope, with this view model registered as the
    // handler of chat UI intents. Prohibited words are passed as a fresh null flow here, while
    // this class keeps its own copy in uiDataState; the hint follows hintText.
    val chatRoomState = createChatRoomStateDelegate.createChatRoomState(
        coroutineScope = viewModelScope,
        target = target,
        prohibitedWords = MutableStateFlow(null),
        hintText = hintText,
        chatUiIntentHandler = this,
    )

    // The room's AI twin flag from the shared state, false until it is known.
    @Suppress("DEPRECATION")
    private val enabledMisaToFlag: StateFlow<Boolean> = chatRoomState.state
        .map { it.enabledMisaTo == true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun getEnabledMisaToFlag(): StateFlow<Boolean> = enabledMisaToFlag
    // endregion

    // region Lifecycle
    init {
        // The observers start first, so prohibited words and membership plans published by the
        // base class during loading already reach uiDataState.
        initHintFlow()
        initProhibitedWordsObserver()
        initMembershipPlanObserver()

        // loadData finishes before the guide check runs in the same coroutine. loadData catches
        // its own failures, so the soon-to-expire guide is still considered after a failed load.
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            loadData()
            showSubscriberWillBeExpiredGuideIfVisible()
        }

        // Membership plans are only needed when the audience is subscriber based. They load in a
        // separate coroutine so they do not wait on loadData or its mutex.
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            when (noticeCid.target) {
                NoticeChannelTarget.SUBSCRIBER,
                NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED -> {
                    getMembershipPlans(noticeCid.channelOwnerUid)
                }
                else -> Unit
            }
        }

        // Both calls run on every construction: the tooltip visibility is dispatched right away,
        // and the badge flag is written in the background.
        initRegularDmNotification()
        setBadgeHidden()
    }
    // endregion

    // region Private
    private fun initHintFlow() {
        // The string is resolved on the default dispatcher, so hintText stays empty until this
        // coroutine finishes.
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            hintText.value = getStringUseCase.formatString(R.string.chat_input_placeholder)
        }
    }

    // Shows the media attachment guide tooltip only when the target says the room was opened from
    // a regular DM notification. Null and false both count as not opened from it, so the tooltip
    // is hidden.
    private fun initRegularDmNotification() {
        // 일상 DM 푸시 알림을 통해 들어온 경우 미디어 첨부 안내 툴팁이 표출되도록 한다.
        val isOpenedFromPushNoti = noticeTarget.fromRegularDmNotification == true
        chatRoomState.dispatchIntent(
            ChatRoomStateUpdate.SetMediaAttachmentGuideTooltipVisibility(
                isOpenedFromPushNoti,
            )
        )
    }

    // For any other audience this returns before subscribing, so membershipPlans and
    // subscriberCounts in uiData stay at their initial values.
    private fun initMembershipPlanObserver() {
        val isSubscribersOrWillBeExpired = listOf(
            NoticeChannelTarget.SUBSCRIBER,
            NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED,
        ).contains(noticeCid.target)

        if (!isSubscribersOrWillBeExpired) return

        // distinctUntilChanged skips repeated identical plan lists, so subscriber counts are only
        // fetched again when the plans actually change.
        membershipPlans
                .asFlow()
                .distinctUntilChanged()
                .onEach { membershipPlans ->
                    // 플랜별 구독자 수를 조회해 UI 데이터에 반영한다.
                    val subscriberCounts = mySubscriberRepo.getMySubscribersCountByMembership(
                        membershipPlans.orEmpty().map { it.id },
                        noticeCid.target == NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED,
                    )
                    // Plans and their counts are written in one update so the UI never shows plans
                    // paired with counts from an earlier list.
                    uiDataState
                        .update {
                            it.copy(
                                membershipPlans = membershipPlans,
                                membershipPlansSubscriberCount = subscriberCounts,
                            )
                        }
                }
                .flowOn(defaultDispatcher).valrezaLaunchIn(
            viewModelScope,
        )
    }

    // Every emission, including null, is copied into uiData. onBeforeSendMessage reads it from
    // there, and a null list blocks text sends.
    private fun initProhibitedWordsObserver() {
        prohibitedWordList
                .asFlow()
                .onEach { prohibitedWords ->
                    uiDataState
                        .update {
                            // A null here means the list is not known yet, which is different from
                            // an empty list.
                            it.copy(prohibitedWords = prohibitedWords)
                        }
                }
                .flowOn(defaultDispatcher).valrezaLaunchIn(
            viewModelScope,
        )
    }

    // Exposes the value computed at construction; it never changes for the life of this instance.
    fun isSubscriberTargetFlag(): Boolean {
        return isSubscriberTarget
    }

    // A selection saved earlier for this channel target is restored. When nothing is stored the
    // selection falls back to All, so a first visit targets every plan.
    internal suspend fun loadNoticeTargetPlanSelection() {
        uiDataState.update {
            it.copy(noticeTargetPlanSelection = getNoticeTargetPlanSelection() ?: NoticeTargetPlanSelection.All)
        }
    }

    // Returns true only when a send may go ahead. It reads prohibited words and recipient count
    // from the current uiData snapshot, so values that arrive after this call are not taken into
    // account.
    // The base's message repository, under the name the room's loaders use.
    internal val chatRepository: ChatRoomRepository get() = chatRoomRepository

    internal fun validateBeforeSend(sendMessageRequest: NoticeSendMessageRequest) = onBeforeSendMessage(sendMessageRequest)

    // A declined resend drops the failed local message, as in the DM room.
    fun onResendDeclined(localId: String) = deleteMsg(localId)

    // The shared room state under the screen's store name.
    fun chatRoomStore(): ChatRoomMainViewModel = chatRoomState

    private fun onBeforeSendMessage(sendMessageRequest: NoticeSendMessageRequest): Boolean {
        val prohibitedWords = uiDataState.value.prohibitedWords
        val recipientCount = uiDataState.value.recipientCount

        AppLogger
            .withTag(TAG)
            .log("onBeforeSendMessage, recipientCount: $recipientCount, prohibitedWords: $prohibitedWords")

        // 먼저, 금지어 포함 여부를 확인한다.
        when (sendMessageRequest) {
            is NoticeSendMessageRequest.Default -> {
                // While the prohibited-word list has not loaded, text sends are refused without
                // showing any message.
                if (prohibitedWords == null) {
                    // 금지어 목록이 없으면 전송을 막는다.
                    return false
                }

                // Each prohibited word is matched as a literal string, ignoring case, and every
                // occurrence in the text is collected. For example, with the word "abc" and the
                // text "xABCy abc" the matches are "ABC" and "abc".
                val inputText = sendMessageRequest.text
                val matchedProhibitedWords = prohibitedWords.flatMap { prohibitedWord ->
                    Regex(
                        pattern = prohibitedWord,
                        options = setOf(
                            RegexOption.IGNORE_CASE,
                            RegexOption.LITERAL
                        )
                    ).findAll(inputText).toList()
                }.map { it.value }

                // On any match the user sees an error, and the matched texts are passed on through
                // updateProhibitedWords before the send is refused.
                if (matchedProhibitedWords.isNotEmpty()) {
                    showErrorMessage(
                        app.getString(R.string.text_prohibited_words_exist)
                    )

                    // The matched texts are passed exactly as they were found in the input, with
                    // their original case and duplicates kept.
                    updateProhibitedWords(
                        words = matchedProhibitedWords,
                    )

                    return false
                }
            }
            is NoticeSendMessageRequest.Local -> {
                // 로컬 메시지는 금지어 검사 대상이 아니다.
            }
        }

        // 수신자 수를 알 수 없으면 전송을 막는다.
        if (recipientCount == null) {
            // An unknown recipient count blocks sending for both text and local resends, again
            // without showing a message.
            return false
        }

        // 수신자가 없으면 안내 메시지를 보여주고 전송을 막는다.
        if (recipientCount == 0) {
            // A zero count shows an audience-specific message. The when covers all five targets,
            // and each branch refuses the send.
            when (noticeTarget.cid.target) {
                NoticeChannelTarget.SUBSCRIBER -> {
                    showErrorMessage(
                        app.getString(R.string.notice_message_no_recipient_subscriber),
                    )

                    return false
                }
                NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED -> {
                    showErrorMessage(
                        app.getString(R.string.notice_message_no_recipient_subscriber_will_be_expired),
                    )

                    return false
                }
                NoticeChannelTarget.ALL -> {
                    showErrorMessage(
                        app.getString(R.string.notice_message_no_recipient_everyone),
                    )

                    return false
                }
                NoticeChannelTarget.FREE -> {
                    showErrorMessage(
                        app.getString(R.string.notice_message_no_recipient_free),
                    )

                    return false
                }
                NoticeChannelTarget.VIP -> {
                    showErrorMessage(
                        app.getString(R.string.notice_message_no_recipient_vip),
                    )

                    return false
                }
            }
        }

        return true
    }

    // Opens the album slider for this audio message when its media is ready. Otherwise it asks for
    // the encoding alert instead.
    private fun onAudioMessageClick(intent: CommonChatUiIntent.OnChatAudioMessageClick) {
        val audioMessageUi = intent.message

        val isMediaReady = audioMessageUi.audioMsgCommon.isMediaReady

        _uiEvents.value = if (isMediaReady) {
            NoticeChatRoomUiEvent.GoToNoticeChatRoomAlbumSliderActivity(
                ChatRoomAlbumSliderTarget(
                    cid = cid,
                    fromUid = audioMessageUi.chatInfo.fromUid,
                    messageId = audioMessageUi.chatInfo.id,
                ),
            )
        } else {
            NoticeChatRoomUiEvent.ShowEncodingAlertDialog
        }
    }

    // Chooses the start item for the slider. The first purchasable remote item wins, then the
    // first remote item, and a message with no remote items produces no event at all.
    private fun onMediaMessageActionButtonClick(intent: CommonChatUiIntent.OnChatMediaMessageActionButtonClick) {
        val mediaMessageUi = intent.item

        val remoteMediaContentUi = mediaMessageUi
            .mediaMsgCommon
            .mediaList
            .filterIsInstance<ChatMediaContentUi.Remote>()
            .firstOrNull { it.isPurchasable }
            ?: mediaMessageUi
                .mediaMsgCommon
                .mediaList
                .filterIsInstance<ChatMediaContentUi.Remote>()
                .firstOrNull()
            ?: return

        // Readiness is checked on the whole message, not on the chosen item.
        val isMediaReady = mediaMessageUi.mediaMsgCommon.isMediaReady

        _uiEvents.value = if (isMediaReady) {
            NoticeChatRoomUiEvent.GoToNoticeChatRoomAlbumSliderActivity(
                ChatRoomAlbumSliderTarget(
                    cid = cid,
                    fromUid = mediaMessageUi.chatInfo.fromUid,
                    messageId = mediaMessageUi.chatInfo.id,
                    mediaIndex = remoteMediaContentUi.index,
                ),
            )
        } else {
            NoticeChatRoomUiEvent.ShowEncodingAlertDialog
        }
    }

    // With ready media, an item showing the "more" overlay opens the full album for this channel,
    // and any other item opens the slider at that item's index. Media that is not ready always
    // gives the encoding alert, whatever the overlay state.
    private fun onMediaMessageContentItemClick(intent: CommonChatUiIntent.OnChatMediaMessageContentItemClick) {
        val mediaMessageUi = intent.messageItem
        val mediaContentUi = intent.mediaItem
        val isMediaReady = mediaMessageUi.mediaMsgCommon.isMediaReady
        val isMoreLayoutVisible = mediaContentUi.isMoreLayoutVisible

        _uiEvents.value = if (isMediaReady && isMoreLayoutVisible) {
            // "더 보기" 뷰가 보여질 때는 앨범 화면으로 이동
            NoticeChatRoomUiEvent.GoToAlbumActivity(cid.id)
        } else if (isMediaReady && !isMoreLayoutVisible) {
            // 앨범 슬라이더로 이동
            NoticeChatRoomUiEvent.GoToNoticeChatRoomAlbumSliderActivity(
                ChatRoomAlbumSliderTarget(
                    cid = cid,
                    fromUid = mediaMessageUi.chatInfo.fromUid,
                    messageId = mediaMessageUi.chatInfo.id,
                    mediaIndex = mediaContentUi.index,
                ),
            )
        } else {
            NoticeChatRoomUiEvent.ShowEncodingAlertDialog
        }
    }

    // The view's name for onIntent.
    fun dispatchIntent(intent: CommonChatUiIntent) = onIntent(intent)

    // Loads the room's plan selection, channel info and defaults again, as on start.
    fun reloadMessages() {
        viewModelScope.valrezaLaunch(defaultDispatcher) { loadData() }
    }

    // Only the four media and audio click intents are handled here; every other common intent is
    // ignored.
    fun onIntent(intent: CommonChatUiIntent) {
        when (intent) {
            is CommonChatUiIntent.OnLegacyChatMediaMessageClick ->
                onLegacyMediaMessageClick(intent)
            is CommonChatUiIntent.OnChatAudioMessageClick ->
                onAudioMessageClick(intent)
            is CommonChatUiIntent.OnChatMediaMessageActionButtonClick ->
                onMediaMessageActionButtonClick(intent)
            is CommonChatUiIntent.OnChatMediaMessageContentItemClick ->
                onMediaMessageContentItemClick(intent)
            else -> Unit
        }
    }

    // Legacy messages of type "buy-album-media" open the slider with the purchase layout shown and
    // preview off. Every other type opens it in preview mode.
    private fun onLegacyMediaMessageClick(intent: CommonChatUiIntent.OnLegacyChatMediaMessageClick) {
        val chatOnlineContent = intent.message
        _uiEvents.value = if (chatOnlineContent.isEncoded) {
            NoticeChatRoomUiEvent.GoToNoticeChatRoomAlbumSliderActivity(
                ChatRoomAlbumSliderTarget(
                    cid = cid,
                    fromUid = chatOnlineContent.fromUid,
                    messageId = chatOnlineContent.id,
                    isPreview = !(chatOnlineContent.type == "buy-album-media"),
                    isPurchaseLayoutVisible = (chatOnlineContent.type == "buy-album-media"),
                ),
            )
        } else {
            NoticeChatRoomUiEvent.ShowEncodingAlertDialog
        }
    }

    fun openDrawer() {
        _uiEvents.value = NoticeChatRoomUiEvent.OpenDrawer
    }

    // Text sends carry the selected target plan ids and no callback to the base send. Local
    // requests resend an existing local message by its local id.
    internal fun sendMessage(sendMessageRequest: NoticeSendMessageRequest) {
        when (sendMessageRequest) {
            is NoticeSendMessageRequest.Default -> {
                sendMsg(
                    noticeCid.id,
                    sendMessageRequest.text,
                    sendMessageRequest.emoticon,
                    sendMessageRequest.targetPlanIds,
                    onSucceeded = null,
                )
            }
            is NoticeSendMessageRequest.Local -> {
                sendLocalMsg(
                    noticeCid.id,
                    sendMessageRequest.localId,
                    null,
                )
            }
        }
    }

    // Runs on every construction and stores false under the badge key, so the badge is treated as
    // seen once this room is opened.
    private fun setBadgeHidden() {
        viewModelScope.valrezaLaunchWithStart {
            keyValueRepo.setTypedValue(
                "NoticeChatRoom.SubscriberWillBeExpiredNewBadgeVisible",
                false,
                Boolean::class.java,
            )
        }
    }

    // The storage key depends on the channel target, so each audience keeps its own last
    // selection.
    private suspend fun saveNoticeTargetPlanSelection(targetPlanSelection: NoticeTargetPlanSelection) {
        keyValueRepo.setTypedValue(
            KeyValue.prevNoticeTargetPlanSelectionKey(noticeCid.target),
            targetPlanSelection,
            NoticeTargetPlanSelection::class.java,
        )
    }
    // endregion

    // region Navigation
    fun getSendMediaConfigTargetPlanList(): SendMediaConfigTargetPlanList? {
        // Returns the current snapshot value, which is null until uiData supplies one.
        return uiDataState.value.sendMediaConfigTargetPlanList
    }

    fun goToAlbumActivity(cid: String) {
        _uiEvents.value = NoticeChatRoomUiEvent.GoToAlbumActivity(cid)
    }

    fun goToChatRoomSettings() {
        _uiEvents.value = NoticeChatRoomUiEvent.GoToChatRoomSettings
    }

    fun goToAlbumSliderActivity(target: ChatRoomAlbumSliderTarget) {
        _uiEvents.value = NoticeChatRoomUiEvent.GoToNoticeChatRoomAlbumSliderActivity(target)
    }

    fun openSettings(target: SettingActivityTarget) {
        openSettingFlow.tryEmit(target)
    }

    // The drawer's settings entry of a notice room leads to the chat room settings.
    fun openDrawerSettings() {
        openChatRoomSettingFlow.tryEmit(Unit)
    }

    fun goToSettingActivity(target: SettingActivityTarget) {
        _uiEvents.value = NoticeChatRoomUiEvent.GoToSettingActivity(target)
    }
    // endregion

    // region Overrides
    override fun onResendConfirmed(localId: String) {
        // Resends skip the prohibited-word check because they are Local requests, but they still
        // need a known, non-zero recipient count.
        viewModelScope.valrezaLaunchWithStart {
            val isAllowed = onBeforeSendMessage(NoticeSendMessageRequest.Local(localId))

            if (isAllowed.not()) {
                return@valrezaLaunchWithStart
            }

            sendMessage(NoticeSendMessageRequest.Local(localId))
        }
    }

    override fun onSendButtonClick(text: String, emoticon: Emoticon?) {
        // The check and the send run in one coroutine, so a refused request never reaches
        // sendMessage; sendButtonClickMessage checks, sends, then empties the input.
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            sendButtonClickMessage(text, emoticon)
        }
    }

    override fun onSendMediaResult(result: SendMediaActivityResult) {
        when (result) {
            is SendMediaActivityResult.Sent -> {
                // After a successful media send the screen is told the media went out, and any
                // emoticon waiting to be sent is cleared.
                chatRoomState.sendSideEffect(ChatRoomAction.MediaSent)
                chatRoomState.dispatchIntent(ChatRoomStateUpdate.SendingEmoticonUpdated(null))
            }

            is SendMediaActivityResult.Canceled -> {
                // 아무것도 하지 않는다.
            }

            is SendMediaActivityResult.ContentUpdated -> {
                // Puts the text returned from the media screen back into the input box.
                chatRoomState.sendSideEffect(ChatRoomAction.SetInputMessageText(text = result.text))
            }
        }
    }

    override fun onTargetPlanSelected(selection: NoticeTargetPlanSelection) {
        // The choice is saved before the state is updated. If saving throws, the UI keeps the
        // previous selection.
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            saveNoticeTargetPlanSelection(selection)

            uiDataState.update {
                it.copy(noticeTargetPlanSelection = selection)
            }
        }
    }

    override fun onTargetPlanSelectionButtonClick() {
        // When the selectable items are not available yet, the button does nothing.
        val itemList = uiDataState.value.noticeTargetPlanSelectionItems ?: return

        _uiEvents.value = NoticeChatRoomUiEvent.ShowNoticeTargetPlanSelectionDialog(
            NoticeTargetPlanSelectionDialogData(
                targetNoticeCid = noticeCid,
                items = itemList,
            ),
        )
    }

    // Overrides the base quit by only asking the screen to close through the event flow.
    override fun quit() {
        _uiEvents.value = NoticeChatRoomUiEvent.Quit
    }

    fun closeDrawer() {
        _uiEvents.value = NoticeChatRoomUiEvent.CloseDrawer
    }

    // Resets the pending event so the next one, even an equal event, reaches the screen.
    fun clearEvent() {
        _uiEvents.value = null
    }
    // endregion

    // region fetch, load, get
    internal suspend fun getChannelDefaultValues() {
        // The request is tagged as coming from a regular DM notification only when the target says
        // so. A non-null messageInput in the response is placed in the input box as its starting
        // text.
        channelDefaultValuesRepo.getChannelDefaultValues(
            cid = noticeCid,
            from = if (noticeTarget.fromRegularDmNotification == true) {
                ChannelDefaultValuesRequestParamFrom.REGULAR_DM_NOTI
            } else {
                null
            }
        ).let { channelDefaultValues ->
            channelDefaultValues
                ?.messageInput
                ?.let { messageInput ->
                    chatRoomState.sendSideEffect(
                        ChatRoomAction.SetInputMessageText(messageInput),
                    )
                }
        }
    }

    internal suspend fun getNoticeChannelInfo() {
        // Stores the fetched channel info in uiData; any exception goes up to the handler in
        // loadData.
        noticeChannelRepo.fetchNoticeChannel().let {
            uiDataState.update { uiState ->
                uiState.copy(
                    noticeChannelInfo = it
                )
            }
        }
    }

    // Returns null when nothing is stored under this target's key, and the caller then uses All.
    private suspend fun getNoticeTargetPlanSelection(): NoticeTargetPlanSelection? {
        return keyValueRepo.getValue(
            KeyValue.prevNoticeTargetPlanSelectionKey(noticeCid.target),
            NoticeTargetPlanSelection::class.java,
        )
    }

    // The three loaders run in parallel inside coroutineScope, which waits for all of them. When
    // one fails the others are cancelled and its exception reaches the catches below.
    private suspend fun loadData() = withContext(defaultDispatcher) {
        mutex.withLock {
            try {
                coroutineScope {
                    launch {
                        loadNoticeTargetPlanSelection()
                    }

                    launch {
                        getNoticeChannelInfo()
                    }

                    launch {
                        getChannelDefaultValues()
                    }
                }
            } catch (e: ValrezaApiErrorException) {
                // API errors show the server-provided description, which may be null.
                Log.errorWithThrowable(TAG, "loadData failed, api", e)
                showErrorMessage(e.apiError?.desc)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure is logged, sent to the crash reporter and answered with the
                // default error message.
                Log.errorWithThrowable(TAG, "loadData failed", e)
                ValrezaSentry.capture(e)
                showErrorMessage()
            }
        }
    }

    // Only the soon-to-expire audience has this guide, and it is shown once. A missing stored flag
    // counts as visible, and false is stored right after the event is raised, so the guide does
    // not return on later visits.
    private suspend fun showSubscriberWillBeExpiredGuideIfVisible() {
        if (noticeCid.target != NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED) {
            return
        }

        val isVisible = (
            keyValueRepo.getValue("NoticeChatRoom.SubscriberWillBeExpiredGuideVisible", Boolean::class.java) ?: true
            )

        AppLogger
            .withTag(TAG)
            .log("showSubscriberWillBeExpiredGuideIfVisible, isVisible: $isVisible")

        if (isVisible) {
            _uiEvents.value = NoticeChatRoomUiEvent.ShowSubscriberWillBeExpiredGuideDialog

            keyValueRepo.setTypedValue("NoticeChatRoom.SubscriberWillBeExpiredGuideVisible", false, Boolean::class.java)
        }
    }
    // endregion
}

/**
 * The shared chat room state for a screen that keeps its own hint and prohibited words: the
 * delegate's state with no DM sending policy and no input topper, whose input hint follows each
 * non-null hint published. The state holds no prohibited words; the screen highlights them itself.
 */
internal fun CreateChatRoomStateDelegate.createChatRoomState(
    coroutineScope: CoroutineScope,
    target: ChatRoomTarget,
    prohibitedWords: StateFlow<List<String>?>,
    hintText: StateFlow<String?>,
    chatUiIntentHandler: ChatRoomIntentListener,
): ChatRoomMainViewModel =
    this(coroutineScope, target, MutableStateFlow(null), MutableStateFlow<ChatRoomInputFieldTopperState?>(null), chatUiIntentHandler)
        .also { state ->
            hintText.filterNotNull()
                .onEach { state.dispatchIntent(ChatRoomStateUpdate.InputHintUpdate(it)) }
                .valrezaLaunchIn(coroutineScope)
        }
