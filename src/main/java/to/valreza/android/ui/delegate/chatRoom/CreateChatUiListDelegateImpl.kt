/*
 * Turns the stored messages of one chat room into the ordered list of UI items the chat screen
 * renders, including the follow button, pagination spinners, a last-seen marker and date
 * separators. buildChatUiFlow must run first, because it stores the room id, scope, callback and
 * init data that the lazily created flows read. It then combines messages, translations,
 * pagination triggers and init data, and rebuilds the whole list on every change. Each message is
 * mapped concurrently through the mapper for its type, and the awaited result is published into
 * one StateFlow. While building, it also records each message's output position and edge slots in
 * maps that other components read.
 */
package to.valreza.android.ui.delegate.chatRoom

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.asFlow
import app.chatui.AudioMsgMapper
import logging.AppLogger
import chat.ui.ExpiredMessageFactory
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import app.chat.mapper2.ChatUiMediaMsgMapper
import chat.message.Message2 as Message
import app.chat2.NoticeCtaMessageMapper as ChatUiNoticeCtaMsgMapper
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import app.chat.mapper.NoticeCtaMessageMapper
import app.chat.mapper.ParsedAudioMessageMapper
import app.chat.mapper.ParsedMediaMessageMapper
import app.chat.mapper.TextMessageMapper
import app.di.factory.DefaultDispatcher
import app.resources.ColorResolver
import app.resources.StringResolver
import chat.mapper.ChatUiTextMapper
import to.valreza.android.R
import to.valreza.android.data.model.media.WatermarkLoadResult
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatLocalContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.model.BuyMediaData
import to.valreza.android.model.ChatMessageItemRepliedFor
import to.valreza.android.model.Cid
import to.valreza.android.model.EmoticonData
import to.valreza.android.model.GiftData
import to.valreza.android.model.MembershipPlan
import to.valreza.android.repo.EmoticonRepository
import to.valreza.android.repo.GiftRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.chat.ChatRoomRepository
import to.valreza.android.repo.chat.toChatMessageJson
import to.valreza.android.ui.chatroom.item.composeContent.chatList.ChatList
import to.valreza.android.ui.chatroom.parseUsedCustomTextData
import to.valreza.android.ui.delegate.user.LocalUserDelegate
import to.valreza.android.ui.model.chat.ChatInfo
import to.valreza.android.ui.model.chat.ChatProfile
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.ChatUiInitData
import to.valreza.android.ui.model.chat.ReplyTarget
import to.valreza.android.ui.model.chat.chatRoom.ChatTranslation
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.RawJson
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.logThrowable
import to.valreza.android.utils.getTag
import to.valreza.android.utils.formatInt

// The stored message names its reply target chatMessageItemRepliedFor, and RawJson its text rawData.
private val Message.repliedFor get() = chatMessageItemRepliedFor
private val RawJson.json get() = rawData

/**
 * Serves one chat room per instance: the lateinit fields and lazy flows are bound on the first
 * buildChatUiFlow call, and the lazy flows keep the room and scope they were first created with.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class CreateChatUiListDelegateImpl @Inject constructor(
    private val localUserDelegate: LocalUserDelegate,
    private val getStringUseCase: StringResolver,
    private val getColorUseCase: ColorResolver,
    private val parsedTextMessageMapper: TextMessageMapper,
    private val parsedMediaMessageMapper: ParsedMediaMessageMapper,
    private val parsedAudioMessageMapper: ParsedAudioMessageMapper,
    private val parsedNoticeCtaMessageMapper: NoticeCtaMessageMapper,
    private val chatUiTextMsgMapper: ChatUiTextMapper,
    private val chatUiMediaMsgMapper: ChatUiMediaMsgMapper,
    private val chatUiAudioMsgMapper: AudioMsgMapper,
    private val chatUiExpiredMsgMapper: ExpiredMessageFactory,
    private val chatUiNoticeCtaMsgMapper: ChatUiNoticeCtaMsgMapper,
    internal val chatRoomRepository: ChatRoomRepository,
    private val logMappingTimeDelegate: LogMappingTimeDelegate,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher
) : ChatRoomStateProvider {

    /**
     * Assigned in buildChatUiFlow. Every lazy flow below is shared in this scope, so none of them
     * may be touched before that call.
     */
    private lateinit var viewModelScope: CoroutineScope
    /**
     * Room whose messages and translations are observed. It also decides notice versus
     * direct-message behaviour in text building and view types.
     */
    internal lateinit var cid: Cid
    /**
     * Evaluated once on first access, so cid must already be set by then.
     */
    private val isNoticeChatRoom: Boolean by lazy { cid is Cid.NoticeCid }

    /**
     * Singleton repository taken at construction. Within this class it only supplies the emoticon
     * repository.
     */
    val valrezaRepository: ValrezaRepository = ValrezaRepository.getInstance()
    private val emoticonRepository: EmoticonRepository = valrezaRepository.emoticonRepository

    /**
     * The gift repository instance is fetched only when the first gift message is mapped.
     */
    private val giftRepoLazy = lazy { GiftRepository.getInstance() }
    /**
     * Latest emoticon groups converted from LiveData to a flow and shared eagerly in
     * viewModelScope, starting from an empty list until data arrives. Every emoticon URL lookup
     * reads this one shared flow instead of observing the repository again.
     */
    private val emoticonGroupFlowLazy = lazy {
        emoticonRepository.getEmoticonGroupListLive()
            .asFlow()
            .flowOn(defaultDispatcher)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    /**
     * Message list of the room, read on the default dispatcher and shared while subscribed. The
     * retry predicate always returns false, so an upstream error is never retried. The initial
     * value is an empty list, so the first rebuild may see no messages.
     */
    private val messagesLazy = lazy {
        chatRoomRepository.observeMessageList(cid.id)
            .retryWhen { _, _ -> false }
            .flowOn(defaultDispatcher)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    }
    /**
     * Init data passed to buildChatUiFlow. The translation flow reads it only to wait for the
     * user's profile.
     */
    private lateinit var chatUiInitData: StateFlow<ChatUiInitData>
    /**
     * Translations start only after the first init data whose profile has myProfile. take(1) makes
     * that gate fire once, and flatMapLatest then follows the room's translation stream. The value
     * stays null until a translation arrives, and the list builder treats null as no translation.
     */
    private val translationsLazy = lazy<StateFlow<ChatTranslation?>> {
        chatUiInitData
            .map { it.profile }
            .filterNotNull()
            .filter { it.myProfile != null }
            .take(1)
            .flatMapLatest { flow<ChatTranslation> { emitTranslationsFor(this@CreateChatUiListDelegateImpl, it) } }
            .onEach { }
            .flowOn(defaultDispatcher)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    }

    /**
     * Written by every rebuild and returned to callers. Each rebuild replaces the whole list at
     * once rather than patching items.
     */
    private val chatUiList = MutableStateFlow(emptyList<ChatUi>())
    /**
     * Maps a message id to its position in chatUiList, counting the follow button, spinners,
     * markers and date lines placed before it. It is cleared and refilled on every rebuild.
     */
    private val indexMap = mutableMapOf<String, Int>()

    // Exposes the same map that is filled by putLastIndex.
    override val messageIndexById: Map<String, Int> = indexMap
    /**
     * Output positions of messages flagged isFirstEdge, keyed by position and reset on each
     * rebuild.
     */
    override val unreadSlots: ConcurrentHashMap<Int, Message> = ConcurrentHashMap()
    /**
     * Output positions of messages flagged isLastEdge, keyed by position and reset on each
     * rebuild.
     */
    override val messageSlots: ConcurrentHashMap<Int, Message> = ConcurrentHashMap()
    /**
     * Invoked with the newest message id while no last-seen id is known.
     */
    private lateinit var onUpdateLastSeenMsgId: (String) -> Unit
    /**
     * Maps a message id to the message and the ChatContent built from it. Unlike the maps above,
     * it survives rebuilds, so an unchanged message skips buildChatContent.
     */
    private val contentCache = ConcurrentHashMap<String, Pair<Message, ChatContent>>()

    /**
     * Timestamps are compared as formatted strings, so two times count as equal here whenever
     * their formatted text matches.
     */
    private val timeFormatter: DateTimeFormatter = DateUtils.getTimeFormatter()
    private val primaryDomain = "app-one.example"
    private val secondaryDomain = "app-two.example"
    private val shortLinkDomain = "app-link.example"
    private val oneLinkPattern = "sample-app(-beta)?\\.onelink\\.me"
    /**
     * Matches an optional http or https scheme, an optional subdomain part of 1 to 256 characters
     * ending in a dot, one of the three hosts or the fourth host pattern with its optional suffix,
     * a word boundary, and then any trailing path or query characters.
     */
    private val urlRegex = "(https?:\\/\\/)?([-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.)?(?:$primaryDomain|$secondaryDomain|$shortLinkDomain|$oneLinkPattern)\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)"

    /**
     * Binds this instance to a room and scope, launches the rebuild pipeline in viewModelScope,
     * and returns chatUiList right away. The returned flow holds an empty list until the first
     * rebuild finishes. The four assignments must come before combine, because getChatMessagesFlow
     * and getTranslationsFlow create lazy flows that read cid, viewModelScope and chatUiInitData.
     */
    override fun buildChatUiFlow(
        viewModelScope: CoroutineScope,
        cid: Cid,
        isFollowingButtonVisible: StateFlow<Boolean>,
        descPaginationTriggerIds: StateFlow<Set<String>>,
        ascPaginationTriggerIds: StateFlow<Set<String>>,
        lastSeenMsgId: MutableStateFlow<String?>,
        recentMessagesLastMsgId: MutableStateFlow<String?>,
        chatUiInitData: StateFlow<ChatUiInitData>,
        reservedScrollTargetId: MutableStateFlow<String?>,
        onUpdateLastSeenMsgId: (String) -> Unit,
    ): StateFlow<List<ChatUi>> {
        this.cid = cid
        this.viewModelScope = viewModelScope
        this.onUpdateLastSeenMsgId = onUpdateLastSeenMsgId
        this.chatUiInitData = chatUiInitData

        // Mapping-time logging is started in the same scope as the pipeline, so both stop
        // together.
        logMappingTimeDelegate.init(viewModelScope = viewModelScope)

        // Any change in the eight inputs triggers a full rebuild. Each rebuild first clears the
        // index and slot maps so positions from the previous list don't linger. The result is
        // written into chatUiList as a side effect, so the combined flow itself carries no data,
        // and sample only limits how often those emissions are collected.
        combine(
            getChatMessagesFlow(),
            isFollowingButtonVisible,
            descPaginationTriggerIds,
            ascPaginationTriggerIds,
            lastSeenMsgId,
            recentMessagesLastMsgId,
            getTranslationsFlow(),
            chatUiInitData
        ) { msgs, isFollowingVisible, descTriggerIds, ascTriggerIds, lastSeenId, recentLastMsgId, translation, initData ->
            clearCaches()
            // With no last-seen id, the newest message id is reported through the callback. The
            // marker step below still sees the null value during this rebuild.
            updateLastSeenMsgIdIfAbsent(lastSeenId, msgs)
            // The zone is looked up once per rebuild and shared by every date comparison.
            val systemZone = ZoneId.systemDefault()
            // Holds the deferred items in final display order. Positions in this list become
            // positions in chatUiList, so items must be added in order on this coroutine.
            val chatUiDeferredList = mutableListOf<Deferred<ChatUi>>()
            // This scope returns only after every async mapping started inside it has finished,
            // and a failure in one child cancels the rest of this rebuild.
            coroutineScope {
                // Added before any message, so when shown it sits at position 0 and shifts every
                // recorded message index by one.
                addFollowButton(isFollowingVisible, chatUiDeferredList)
                // The list is read newest first: index - 1 is the newer neighbour passed on as
                // next, and index + 1 is the older one used for the date check. Both are null at
                // the ends.
                msgs.forEachIndexed { index, msg ->
                    val nextMsg = msgs.getOrNull(index - 1)
                    val prevMsg = msgs.getOrNull(index + 1)
                    // Started before the item mapping, so content building, whether cached or
                    // fresh, runs concurrently for all messages.
                    val chatContent = getChatContent(msg, initData)
                    // Computed before the mapping because the item's timestamp visibility depends
                    // on whether a date line follows.
                    val dateLine = buildDateLine(msg, prevMsg, systemZone)
                    // A descending pagination spinner goes in front of its trigger message.
                    addDescLoadingUi(descTriggerIds, msg, chatUiDeferredList)
                    // Each message is mapped in its own child coroutine on the inherited default
                    // dispatcher. Only list order, not completion order, decides where the item
                    // lands.
                    chatUiDeferredList.add(
                        async {
                            getMsgChatUi(
                                msg,
                                nextMsg,
                                dateLine != null,
                                chatContent.await(),
                                initData.profile,
                                translation,
                                initData.memberships,
                                initData.watermarks
                            )
                        }
                    )
                    // Both maps record the index of the item just added, which is exactly where
                    // this message will sit in chatUiList.
                    cacheMessage(msg, chatUiDeferredList.lastIndex)
                    putLastIndex(chatUiDeferredList.lastIndex, msg)
                    // The last-seen marker, date line and ascending spinner are appended after the
                    // message, in that order.
                    addLastSeenMsgLine(lastSeenId, msg, chatUiDeferredList, index, recentLastMsgId)
                    // The date line is already built, so it is wrapped in a completed deferred to
                    // share the list with the async items.
                    if (dateLine != null) {
                        chatUiDeferredList.add(CompletableDeferred(dateLine))
                    }
                    addAscLoadingUi(ascTriggerIds, msg, chatUiDeferredList)
                }
            }
            // awaitAll keeps list order, so the published list matches the insertion order above.
            chatUiList.value = chatUiDeferredList.awaitAll()
        }.sample(100L)
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(viewModelScope)
        // The launched pipeline keeps updating this flow while viewModelScope is active.
        return chatUiList
    }

    /**
     * Builds the ChatContent for a message in a child coroutine. When the cached entry for the id
     * holds an equal message, its content is reused. A changed message or a missing entry is built
     * again and stored under the same id.
     */
    private fun CoroutineScope.getChatContent(
        msg: Message,
        init: ChatUiInitData
    ): Deferred<ChatContent> =
        async {
            contentCache[msg.id]?.let { (cachedMsg, cachedContent) ->
                if (cachedMsg != msg) {
                    buildChatContent(init.profile, msg)
                        .also { contentCache[msg.id] = msg to it }
                } else {
                    cachedContent
                }
            } ?: buildChatContent(init.profile, msg).also { contentCache[msg.id] = msg to it }
        }

    /**
     * Header data shared by most message items. A status value matching no ChatStatus maps to
     * STATUS_FAILED, and a missing extra means the message is not hidden. Notice rooms hide the
     * leading icon.
     */
    private fun buildChatInfo(
        msg: Message,
        msgTime: String,
        isTimeStampVisible: Boolean,
        profile: ChatProfile?
    ): ChatInfo = ChatInfo(
        id = msg.id,
        localId = msg.cid,
        fromUid = msg.fromUid,
        isNotice = isNoticeChatRoom,
        timeStamp = msgTime,
        isTimeStampVisible = isTimeStampVisible,
        status = ChatStatus.values().find { it.status == msg.status } ?: ChatStatus.STATUS_FAILED,
        chatProfile = profile,
        isHiddenOnFromUser = msg.extra?.hideOnFromUser ?: false,
        isMyMessage = msg.fromUid == localUserDelegate.currentUser()?.uid,
        isGroupMessage = isNoticeChatRoom
    )

    /**
     * A translation identical to the source text is treated as no translation. Notice rooms get
     * mention highlighting and direct-message rooms get plain text. Both the text and the
     * translation are then linkified, and a null text becomes an empty string.
     */
    private fun buildText(text: String?, translatedText: String?): ChatText {
        val translated = if (translatedText == text) null else translatedText
        // Exhaustive over the two room kinds, so a new Cid subtype must be handled here.
        val mentionText = when (cid) {
            is Cid.NoticeCid -> buildMentionText(text.orEmpty())
            is Cid.DmCid -> AnnotatedString(text.orEmpty())
        }
        return ChatText(
            text = mentionText.linkifyText(),
            translatedText = translated?.let { AnnotatedString(it).linkifyText() }
        )
    }

    /**
     * Returns a date separator for msg when it has no older neighbour, or when its local date
     * differs from the older neighbour's and it has been sent. For example, an older message on
     * day 1 and this sent message on day 2 produce a DateLine with this message's date. The same
     * message while still unsent produces null.
     */
    private fun buildDateLine(msg: Message, prevDateMessage: Message?, zoneId: ZoneId): ChatUi.DateLine? {
        val timeStamp = msg.createdTime.atZone(zoneId).toLocalDate()
        val prevTimeStamp = prevDateMessage?.createdTime?.atZone(zoneId)?.toLocalDate()
        // Counts as the same date when there is no older message; that case is caught by the null
        // check in the next condition.
        val isSameDate = prevTimeStamp?.isEqual(timeStamp) ?: true
        val isSent = msg.status == ChatStatus.STATUS_SENT.status
        val shouldBuildContainer = prevTimeStamp == null || (!isSameDate && isSent)

        return if (shouldBuildContainer.not()) {
            null
        } else {
            val formattedTimeStamp = timeStamp.format(DateUtils.getInstance().getFullDateFormatter())
            // The id is the message id followed by the class's simple name, so it is stable across
            // rebuilds and differs from the message item's own id.
            ChatUi.DateLine(
                listUid = msg.id + ChatUi.DateLine::class.simpleName,
                formattedDate = formattedTimeStamp
            )
        }
    }

    // Marks app links with a "ValrezaURL" annotation, keeping any style already covering the link.
    private fun AnnotatedString.linkifyText(): AnnotatedString {
        return buildAnnotatedString {
            // The pattern is compiled again from urlRegex on every call.
            val pattern = Pattern.compile(urlRegex)
            val matcher = pattern.matcher(this@linkifyText)

            // The original text and its styles are copied first, so the link styles and
            // annotations added below use the same character offsets.
            append(this@linkifyText)

            // Each match reuses the style of the first existing span that fully contains it; a
            // match with no such span is underlined. A link inside a bold span therefore gets that
            // bold style again instead of an underline.
            while (matcher.find()) {
                val existingSpanStyle = this@linkifyText.spanStyles.find {
                    it.start <= matcher.start() && it.end >= matcher.end()
                }?.item ?: SpanStyle(textDecoration = TextDecoration.Underline)

                addStyle(
                    style = existingSpanStyle,
                    start = matcher.start(),
                    end = matcher.end()
                )

                // The annotation value is the link exactly as written, with the scheme included
                // only when the text had one.
                addStringAnnotation(
                    tag = "ValrezaURL",
                    annotation = matcher.group(),
                    start = matcher.start(),
                    end = matcher.end()
                )
            }
        }
    }

    /**
     * Replaces every server mention tag with the local mention label and paints each occurrence of
     * the label with the mention colour as background. For example, the replaced text A, label, B
     * yields A, then the styled label, then B.
     */
    private fun buildMentionText(msg: String): AnnotatedString {
        val mentionToReplace = getStringUseCase.formatString(R.string.server_mention_tag)
        val mentionLabel = getStringUseCase.formatString(R.string.mention_label)

        // Without the tag, the text is returned unstyled and the colour lookup is skipped.
        return if (msg.contains(mentionToReplace)) {
            val replacedText = msg.replace(mentionToReplace, mentionLabel)
            val mentionColor = getColorUseCase.getColorValue(R.color.coolGray800tr40)

            buildAnnotatedString {
                var startIndex = 0
                while (true) {
                    val mentionIndex = replacedText.indexOf(mentionLabel, startIndex)
                    if (mentionIndex == -1) {
                        break
                    }

                    append(replacedText.substring(startIndex, mentionIndex))

                    withStyle(SpanStyle(background = Color(mentionColor))) {
                        append(mentionLabel)
                    }

                    // Moves past the label just written, so the next search can't find the same
                    // occurrence again.
                    startIndex = mentionLabel.length + mentionIndex
                }

                // Appends whatever follows the last label. When the text ends with a label,
                // nothing remains to append.
                if (startIndex < replacedText.length) {
                    append(replacedText.substring(startIndex))
                }
            }
        } else {
            AnnotatedString(msg)
        }
    }

    /**
     * Appends the last-seen marker right after the message whose id is the last-seen id. It is
     * skipped when that id is also the recent messages' last id, or when the message is the newest
     * one at index 0.
     */
    private suspend fun addLastSeenMsgLine(
        lastSeenMsgId: String?,
        msg: Message,
        chatUiList: MutableList<Deferred<ChatUi>>,
        index: Int,
        recentMessagesLastMsgId: String?
    ) {
        coroutineScope {
            if (msg.id == lastSeenMsgId && msg.id != recentMessagesLastMsgId && index != 0) {
                chatUiList.add(async { ChatUi.LastSeenMsgLine })
            }
        }
    }

    /**
     * Appends a spinner after a trigger message. The async child finishes before coroutineScope
     * returns, so the deferred is already complete when the method ends. The id joins the message
     * id with a random UUID and therefore differs on every rebuild.
     */
    private suspend fun addAscLoadingUi(
        ascPaginationTriggerIds: Set<String>,
        msg: Message,
        chatUiList: MutableList<Deferred<ChatUi>>
    ) {
        coroutineScope {
            if (msg.id in ascPaginationTriggerIds) {
                chatUiList.add(
                    async {
                        ChatUi.LoadingProgress(
                            listUid = msg.id + UUID.randomUUID().toString()
                        )
                    }
                )
            }
        }
    }

    /**
     * Same shape as addAscLoadingUi. It ends up before the message only because buildChatUiFlow
     * calls it before adding the message item.
     */
    private suspend fun addDescLoadingUi(
        descPaginationTriggerIds: Set<String>,
        msg: Message,
        chatUiList: MutableList<Deferred<ChatUi>>
    ) {
        coroutineScope {
            if (msg.id in descPaginationTriggerIds) {
                chatUiList.add(
                    async {
                        ChatUi.LoadingProgress(
                            listUid = msg.id + UUID.randomUUID().toString()
                        )
                    }
                )
            }
        }
    }

    /**
     * Records the output index for messages flagged as an edge. A message can carry both flags and
     * then appears in both maps.
     */
    private fun cacheMessage(msg: Message, index: Int) {
        if (msg.isFirstEdge) {
            unreadSlots[index] = msg
        }
        if (msg.isLastEdge) {
            messageSlots[index] = msg
        }
    }

    /**
     * Inserts at position 0. Because it is called before any message is added, the item heads the
     * list.
     */
    private suspend fun addFollowButton(isFollowingButtonVisible: Boolean, chatUiList: MutableList<Deferred<ChatUi>>) {
        coroutineScope {
            if (isFollowingButtonVisible) {
                chatUiList.add(
                    0,
                    async {
                        ChatUi.FollowBtn
                    }
                )
            }
        }
    }

    /**
     * Keyed by message id, so a repeated id within one list keeps only its last position.
     */
    private fun putLastIndex(lastIndex: Int, msg: Message) {
        indexMap[msg.id] = lastIndex
    }

    /**
     * Acts only when no last-seen id is known. An empty message list leaves it unset.
     */
    private fun updateLastSeenMsgIdIfAbsent(lastSeenMsgId: String?, list: List<Message>) {
        if (lastSeenMsgId == null) {
            list.firstOrNull()?.let { onUpdateLastSeenMsgId(it.id) }
        }
    }

    /**
     * Clears only the position-based maps. contentCache is kept because each entry is checked
     * against the current message when used.
     */
    private fun clearCaches() {
        indexMap.clear()
        unreadSlots.clear()
        messageSlots.clear()
    }

    /**
     * The first call creates the shared emoticon flow in viewModelScope.
     */
    private fun getEmoticonGroups() = emoticonGroupFlowLazy.value

    /**
     * Emits the URL of the emoticon whose id appears in the JSON data, searched across all groups
     * each time the groups change. Nothing is emitted while no group holds that id. Malformed JSON
     * is logged and leaves the id null.
     */
    private fun getEmoticonUrlFlow(data: String?): Flow<String> {
        val emoticonData = runCatching {
            JsonUtils.fromJson(data, EmoticonData::class.java)
        }.onFailure {
            it.logThrowable()
        }.getOrNull()

        return getEmoticonGroups()
            .filterNotNull()
            .mapNotNull { groups ->
                groups.flatMap { it.entities }
                    .find { it.entityId == emoticonData?.emoticon?.entityId }
                    ?.localizedImageUrl
            }
    }

    /**
     * Eight-flow combine built on the library's array variant. The casts hold because args lists
     * the latest values in the same order the flows are passed.
     */
    private inline fun <T1, T2, T3, T4, T5, T6, T7, T8, R> combine(
        flow: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        flow4: Flow<T4>,
        flow5: Flow<T5>,
        flow6: Flow<T6>,
        flow7: Flow<T7>,
        flow8: Flow<T8>,
        crossinline transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8) -> R,
    ): Flow<R> =
        kotlinx.coroutines.flow.combine(flow, flow2, flow3, flow4, flow5, flow6, flow7, flow8) { args ->
            @Suppress("UNCHECKED_CAST")
            transform(
                args[0] as T1, args[1] as T2, args[2] as T3, args[3] as T4,
                args[4] as T5, args[5] as T6, args[6] as T7, args[7] as T8
            )
        }

    /**
     * The first call creates the shared message flow, binding it to the room and scope set in
     * buildChatUiFlow.
     */
    private fun getChatMessagesFlow() = messagesLazy.value

    /**
     * The first call creates the shared translation flow, binding it to the scope set in
     * buildChatUiFlow.
     */
    private fun getTranslationsFlow() = translationsLazy.value

    private val giftRepository: GiftRepository
        get() = giftRepoLazy.value

    /**
     * Sent messages become online content built from their JSON form, with isMine, the profile and
     * whether the reply target is someone else filled in. Any other status becomes local content.
     * A message with no reply target counts as replied to someone else, because its null sender id
     * never equals the compared value.
     */
    private fun buildChatContent(chatProfile: ChatProfile?, msg: Message): ChatContent {
        return if (msg.status == ChatStatus.STATUS_SENT.status) {
            val onlineContent = ChatOnlineContent.from(msg.toChatMessageJson())
            onlineContent.copy(
                isMine = msg.fromUid == localUserDelegate.currentUser()?.uid,
                chatProfile = chatProfile,
                isRepliedToOther = msg.repliedFor?.fromUid != (chatProfile?.myProfile?.uid ?: "")
            )
        } else {
            ChatLocalContent.fromMessage(msg)
        }
    }

    /**
     * Maps one message to its UI item. The lazy values are computed only by branches that read
     * them, so a simpleText item never formats a time. Deleted messages are handled first, then
     * the message type decides. Reply, emoticon and gift types are split by whether the current
     * user sent them, and unmatched types fall back to a legacy item built from ChatContent.
     */
    private fun getMsgChatUi(
        msg: Message,
        nextDateMsg: Message?,
        dateChanged: Boolean,
        chatContent: ChatContent,
        chatProfile: ChatProfile?,
        translation: ChatTranslation?,
        memberships: List<MembershipPlan>?,
        watermarkLoadResultMap: Map<String, WatermarkLoadResult>
    ): ChatUi {
        val msgTime by lazy { timeFormatter.format(msg.createdTime) }
        // Also true for the newest message, whose next neighbour is null.
        val senderChanged by lazy { nextDateMsg?.fromUid != msg.fromUid }
        val isLastMsg by lazy { nextDateMsg == null }
        // The timestamp shows when a date line follows, on the newest message, when the newer
        // neighbour has another sender, or when its formatted time differs. For two messages from
        // one sender with the same formatted time, the older one's timestamp is hidden and the
        // newer one's is shown.
        val isTimeStampVisible by lazy {
            dateChanged || isLastMsg || senderChanged ||
                nextDateMsg?.let { timeFormatter.format(it.createdTime) } != msgTime
        }
        val isNoticeRoom = isNoticeChatRoom
        val isNoticeChatRoom by lazy { cid is Cid.NoticeCid }
        // Translation of this message into the user's locale, if any.
        val myLocaleTranslatedText by lazy { translation?.myLocaleTranslation?.get(msg.id) }
        // True when this message replies to one of the user's own messages.
        val isMyReplyTarget by lazy { msg.repliedFor?.fromUid == localUserDelegate.currentUser()?.uid }
        val chatInfo by lazy { buildChatInfo(msg, msgTime, isTimeStampVisible, chatProfile) }

        // A null isDeleted counts as not deleted.
        return when (msg.isDeleted == true) {
            false -> {
                val isMine = localUserDelegate.currentUser()?.uid == msg.fromUid
                when {
                    // System text gets no header or translation, and null text becomes empty.
                    msg.type == "simpleText" -> ChatUi.SystemSimpleText(listUid = msg.id, text = msg.text ?: "")

                    msg.type == "text" -> {
                        val message = parsedTextMessageMapper.map(msg)
                        val text = buildText(message.text, myLocaleTranslatedText)
                        chatUiTextMsgMapper.map(isMine, message, chatInfo, text, memberships)
                    }

                    isMine && msg.type == "reply-text" -> {
                        // Replies to the user's own message get the self title; other replies are
                        // titled with the other profile's name.
                        val replyTitle = if (isMyReplyTarget) {
                            getStringUseCase.formatString(R.string.chat_item_reply_title_myself)
                        } else {
                            getStringUseCase.formatString(
                                R.string.chat_item_reply_title,
                                arrayOf<Any>(chatProfile?.otherProfile?.name ?: "")
                            )
                        }
                        // Translation of the replied message. It is dropped when the replied
                        // message is the user's own or identical to its original text.
                        var translatedText = translation?.myLocaleTranslation?.get(msg.repliedFor?.id)
                        AppLogger.log("translatedText $translatedText")
                        val isSameAsOriginal = msg.repliedFor?.text == translatedText
                        if (isMyReplyTarget || isSameAsOriginal) {
                            translatedText = null
                        }
                        // Summary label for non-text replied messages. It is null for plain text,
                        // and also when repliedFor is missing, because the failed !! is caught.
                        val repliedText = runCatching { getRepliedText(msg.repliedFor!!) }.getOrNull()
                        // With a summary, the original is blanked and the preview shows only the
                        // label. For plain text, it shows the original plus any translation.
                        val originalText = if (repliedText != null) "" else msg.repliedFor?.text ?: ""
                        val replyText = repliedText ?: translatedText ?: ""
                        val repliedEmoticonUrlFlow =
                            if (msg.repliedFor?.type == "emoticon" || msg.repliedFor?.type == "reply-emoticon") {
                                getEmoticonUrlFlow(msg.repliedFor?.data?.json)
                            } else {
                                null
                            }
                        val replyTarget = ReplyTarget(
                            msg.id,
                            msg.repliedFor?.id,
                            replyTitle,
                            originalText,
                            replyText,
                            repliedEmoticonUrlFlow
                        )
                        // The user's own reply body is always built without a translation.
                        ChatUi.MyTextReplyContentMsg(
                            listUid = msg.id,
                            chatInfo = chatInfo,
                            replyTarget = replyTarget,
                            chatText = buildText(msg.text, null)
                        )
                    }

                    // Replies from others are always titled with the other profile's name, and
                    // their body below uses this message's own translation.
                    !isMine && msg.type == "reply-text" -> {
                        val replyTitle = getStringUseCase.formatString(
                            R.string.chat_item_reply_title,
                            arrayOf<Any>(chatProfile?.otherProfile?.name ?: "")
                        )
                        var translatedText = translation?.myLocaleTranslation?.get(msg.repliedFor?.id)
                        val isSameAsOriginal = msg.repliedFor?.text == translatedText
                        if (isMyReplyTarget || isSameAsOriginal) {
                            translatedText = null
                        }
                        val repliedText = runCatching { getRepliedText(msg.repliedFor!!) }.getOrNull()
                        val originalText = if (repliedText != null) "" else msg.repliedFor?.text ?: ""
                        val replyText = repliedText ?: translatedText ?: ""
                        val repliedEmoticonUrlFlow =
                            if (msg.repliedFor?.type == "emoticon" || msg.repliedFor?.type == "reply-emoticon") {
                                getEmoticonUrlFlow(msg.repliedFor?.data?.json)
                            } else {
                                null
                            }
                        ChatUi.OtherTextReplyContentMsg(
                            listUid = msg.id,
                            chatInfo = chatInfo,
                            replyTarget = ReplyTarget(
                                msg.id,
                                msg.repliedFor?.id,
                                replyTitle,
                                originalText,
                                replyText,
                                repliedEmoticonUrlFlow
                            ),
                            chatText = buildText(msg.text, myLocaleTranslatedText)
                        )
                    }

                    // Emoticon caption text exists only when the data marks custom text. The
                    // user's own caption is never translated.
                    isMine && msg.type == "emoticon" -> {
                        val usedCustomTextData = parseUsedCustomTextData(msg.data?.json)
                        val emoticonUrlFlow = getEmoticonUrlFlow(msg.data?.json)
                        val text = if (usedCustomTextData?.usedCustomText == true) buildText(msg.text, null) else null
                        ChatUi.MyEmoticonMsg(
                            listUid = msg.id,
                            chatInfo = chatInfo,
                            emoticonUrl = emoticonUrlFlow,
                            chatText = text
                        )
                    }

                    // Captions from others carry this message's translation when custom text is
                    // used.
                    !isMine && msg.type == "emoticon" -> {
                        val usedCustomTextData = parseUsedCustomTextData(msg.data?.json)
                        val emoticonUrlFlow = getEmoticonUrlFlow(msg.data?.json)
                        val text = if (usedCustomTextData?.usedCustomText == true) {
                            buildText(msg.text, myLocaleTranslatedText)
                        } else {
                            null
                        }
                        ChatUi.OtherEmoticonMsg(
                            listUid = msg.id,
                            chatInfo = chatInfo,
                            emoticonUrl = emoticonUrlFlow,
                            chatText = text
                        )
                    }

                    // Own emoticon reply: the preview uses the replied message's custom text or
                    // summary, and the body is either the custom text or the generic emoticon
                    // label.
                    isMine && msg.type == "reply-emoticon" -> {
                        val repliedCustomTextData = parseUsedCustomTextData(msg.repliedFor?.data?.json)
                        val usedCustomTextData = parseUsedCustomTextData(msg.data?.json)
                        var translatedText = translation?.myLocaleTranslation?.get(msg.repliedFor?.id)
                        val isSameAsOriginal = msg.repliedFor?.text == translatedText
                        if (isMyReplyTarget || isSameAsOriginal) {
                            translatedText = null
                        }
                        val repliedText = runCatching { getRepliedText(msg.repliedFor!!) }.getOrNull()
                        val replyTitle = if (isMyReplyTarget) {
                            getStringUseCase.formatString(R.string.chat_item_reply_title_myself)
                        } else {
                            getStringUseCase.formatString(
                                R.string.chat_item_reply_title,
                                arrayOf<Any>(chatProfile?.otherProfile?.name ?: "")
                            )
                        }
                        val originalText = if (repliedText != null) "" else msg.repliedFor?.text ?: ""
                        // A replied emoticon with custom text shows that text instead of the type label.
                        val replyText = if (repliedCustomTextData?.usedCustomText == true) {
                            translatedText ?: msg.repliedFor?.text ?: ""
                        } else {
                            repliedText ?: translatedText ?: ""
                        }
                        val repliedEmoticonUrlFlow =
                            if (msg.repliedFor?.type == "emoticon" || msg.repliedFor?.type == "reply-emoticon") {
                                getEmoticonUrlFlow(msg.repliedFor?.data?.json)
                            } else {
                                null
                            }
                        // The body is the custom text when one is used, otherwise the generic
                        // emoticon label. The user's own body is never translated.
                        val text = buildText(
                            if (usedCustomTextData?.usedCustomText == true) {
                                msg.text
                            } else {
                                getStringUseCase.formatString(R.string.chat_item_reply_body_emoticon)
                            },
                            null
                        )
                        val emoticonUrlFlow = getEmoticonUrlFlow(msg.data?.json)
                        ChatUi.MyEmoticonReplyContentMsg(
                            listUid = msg.id,
                            chatInfo = chatInfo,
                            replyTarget = ReplyTarget(
                                msg.id,
                                msg.repliedFor?.id,
                                replyTitle,
                                originalText,
                                replyText,
                                repliedEmoticonUrlFlow
                            ),
                            chatText = text,
                            replyEmoticonUrl = emoticonUrlFlow
                        )
                    }

                    // Emoticon reply from others: same preview rules as the own variant, but the
                    // title always names the other profile.
                    !isMine && msg.type == "reply-emoticon" -> {
                        val usedCustomTextData = parseUsedCustomTextData(msg.data?.json)
                        var translatedText = translation?.myLocaleTranslation?.get(msg.repliedFor?.id)
                        val isSameAsOriginal = msg.repliedFor?.text == translatedText
                        if (isMyReplyTarget || isSameAsOriginal) {
                            translatedText = null
                        }
                        val repliedEmoticonUrlFlow =
                            if (msg.repliedFor?.type == "emoticon" || msg.repliedFor?.type == "reply-emoticon") {
                                getEmoticonUrlFlow(msg.repliedFor?.data?.json)
                            } else {
                                null
                            }
                        val repliedCustomTextData = parseUsedCustomTextData(msg.repliedFor?.data?.json)
                        val repliedText = runCatching { getRepliedText(msg.repliedFor!!) }.getOrNull()
                        val replyTitle = getStringUseCase.formatString(
                            R.string.chat_item_reply_title,
                            arrayOf<Any>(chatProfile?.otherProfile?.name ?: "")
                        )
                        val originalText = if (repliedText != null) "" else msg.repliedFor?.text ?: ""
                        val replyText = if (repliedCustomTextData?.usedCustomText == true) {
                            translatedText ?: msg.repliedFor?.text ?: ""
                        } else {
                            repliedText ?: translatedText ?: ""
                        }
                        // A translation is applied to the body only when it is custom text, never
                        // to the generic emoticon label.
                        val text = buildText(
                            if (usedCustomTextData?.usedCustomText == true) {
                                msg.text
                            } else {
                                getStringUseCase.formatString(R.string.chat_item_reply_body_emoticon)
                            },
                            if (usedCustomTextData?.usedCustomText == true) myLocaleTranslatedText else null
                        )
                        val emoticonUrlFlow = getEmoticonUrlFlow(msg.data?.json)
                        ChatUi.OtherEmoticonReplyContentMsg(
                            listUid = msg.id,
                            chatInfo = chatInfo,
                            replyTarget = ReplyTarget(
                                msg.id,
                                msg.repliedFor?.id,
                                replyTitle,
                                originalText,
                                replyText,
                                repliedEmoticonUrlFlow
                            ),
                            chatText = text,
                            replyEmoticonUrl = emoticonUrlFlow
                        )
                    }

                    // If the gift JSON fails to parse, there is no gift data: both flows are null
                    // and the amount is empty. Otherwise the image and name follow the observed
                    // gift.
                    isMine && msg.type == "gift" -> {
                        val giftData = runCatching {
                            JsonUtils.fromJson(msg.data?.json, GiftData::class.java)
                        }.getOrNull()
                        val giftFlow = giftData?.giftKey?.let { giftRepository.observeGift(it) }
                        val giftImageUrlFlow = giftFlow?.map { it.imageUrl }
                        val giftNameFlow = giftFlow?.map { it.name }
                        ChatUi.MyGiftMsg(
                            listUid = msg.id,
                            chatInfo = chatInfo,
                            giftImg = giftImageUrlFlow,
                            giftCount = giftData?.amount?.formatInt() ?: "",
                            giftDescription = giftNameFlow
                        )
                    }

                    // Same gift rules as the own variant, producing the item for others.
                    !isMine && msg.type == "gift" -> {
                        val giftData = runCatching {
                            JsonUtils.fromJson(msg.data?.json, GiftData::class.java)
                        }.getOrNull()
                        val giftFlow = giftData?.giftKey?.let { giftRepository.observeGift(it) }
                        val giftImageUrlFlow = giftFlow?.map { it.imageUrl }
                        val giftNameFlow = giftFlow?.map { it.name }
                        ChatUi.OtherGiftMsg(
                            listUid = msg.id,
                            chatInfo = chatInfo,
                            giftImg = giftImageUrlFlow,
                            giftCount = giftData?.amount?.formatInt() ?: "",
                            giftDescription = giftNameFlow
                        )
                    }

                    // Expired media become a generic expired item. Otherwise the sender's
                    // watermark result is passed along, or Invalid when none is known for that
                    // sender.
                    msg.type == "media" -> {
                        val message = parsedMediaMessageMapper.map(msg)
                        if (message.isExpired() == true) {
                            chatUiExpiredMsgMapper.createExpiredMsg(isMine, chatInfo)
                        } else {
                            val text = buildText(message.text, myLocaleTranslatedText)
                            chatUiMediaMsgMapper.map(
                                isMine,
                                message,
                                chatInfo,
                                text,
                                memberships,
                                watermarkLoadResultMap[msg.fromUid] ?: WatermarkLoadResult.Invalid
                            )
                        }
                    }

                    // Audio follows the same expiry and watermark rules as media.
                    msg.type == "audio" -> {
                        val message = parsedAudioMessageMapper.map(msg)
                        if (message.isExpired() == true) {
                            chatUiExpiredMsgMapper.createExpiredMsg(isMine, chatInfo)
                        } else {
                            val text = buildText(message.text, myLocaleTranslatedText)
                            chatUiAudioMsgMapper.map(
                                isMine,
                                message,
                                chatInfo,
                                text,
                                memberships,
                                watermarkLoadResultMap[msg.fromUid] ?: WatermarkLoadResult.Invalid
                            )
                        }
                    }

                    // Call-to-action messages skip translation and text building and go straight
                    // to their mapper.
                    msg.type == "call-to-action" -> {
                        val message = parsedNoticeCtaMessageMapper.map(msg)
                        chatUiNoticeCtaMsgMapper.toUiMessage(isMine, message, chatInfo)
                    }

                    else -> ChatUi.CommonLegacy(
                        msg.id,
                        chatContent.getViewType(),
                        msgTime,
                        isTimeStampVisible,
                        chatContent,
                        chatInfo
                    )
                }
            }

            // Notice rooms use the notice variant. Otherwise the sender decides between the own
            // and the other variant, and only the other variant carries a profile image.
            true -> {
                if (isNoticeRoom && isNoticeChatRoom) {
                    ChatUi.NoticeDeletedMsg(
                        listUid = msg.id,
                        timeStamp = msgTime,
                        isTimeStampVisible = isTimeStampVisible,
                        chatContent = chatContent
                    )
                } else if (msg.fromUid == localUserDelegate.currentUser()?.uid) {
                    ChatUi.MyDeletedMsg(
                        listUid = msg.id,
                        timeStamp = msgTime,
                        isTimeStampVisible = isTimeStampVisible,
                        chatContent = chatContent
                    )
                } else {
                    ChatUi.OtherDeletedMsg(
                        listUid = msg.id,
                        timeStamp = msgTime,
                        isTimeStampVisible = isTimeStampVisible,
                        profileUrl = chatProfile?.otherProfile?.profileUrl,
                        chatContent = chatContent
                    )
                }
            }
        }
    }

    // Summary text shown in a reply preview for non-text replied messages; null for plain text.
    private fun getRepliedText(message: ChatMessageItemRepliedFor): String? {
        // A deleted replied message always shows the deleted label, whatever its type.
        if (message.deleted == true) {
            return getStringUseCase.formatString(R.string.chat_item_deleted_text)
        }
        return when (message.type) {
            "emoticon", "reply-emoticon" -> getStringUseCase.formatString(R.string.chat_item_reply_body_emoticon)
            "purchase-store-product" -> getStringUseCase.formatString(R.string.chat_item_reply_body_store_purchase)
            "roulette-win" -> getStringUseCase.formatString(R.string.chat_item_reply_body_roulette_win)
            "gift" -> getStringUseCase.formatString(R.string.chat_item_reply_body_gift)
            "purchase-charged-post" -> getStringUseCase.formatString(R.string.chat_item_reply_body_post_purchase)
            "audio" -> getStringUseCase.formatString(R.string.chat_item_reply_body_audio)
            "image" -> getStringUseCase.formatString(R.string.chat_item_reply_body_image)
            "media" -> getStringUseCase.formatString(R.string.chat_item_reply_body_media)
            "video" -> getStringUseCase.formatString(R.string.chat_item_reply_body_video)
            "buy-album-media" -> runCatching {
                // The album purchase label depends on the purchased item's media type. Malformed
                // JSON or any other type yields null, so the preview falls back to plain text.
                val buyMediaData = JsonUtils.fromJson(message.data?.json, BuyMediaData::class.java)
                when (buyMediaData?.item?.data?.type) {
                    "video" -> getStringUseCase.formatString(R.string.chat_item_reply_body_media_purchase_video)
                    "image" -> getStringUseCase.formatString(R.string.chat_item_reply_body_media_purchase_image)
                    "audio" -> getStringUseCase.formatString(R.string.chat_item_reply_body_media_purchase_audio)
                    else -> null
                }
            }.getOrNull()
            "new-subscription" -> getStringUseCase.formatString(R.string.chat_item_reply_body_subscription_start)
            else -> null
        }
    }

    // Legacy view type of a content; -99 when the owner of the content can't be resolved.
    private fun ChatContent.getViewType(): Int {
        // isMineContent throws when there is no current user. The failure is logged and reported
        // before the early return.
        val isMine = try {
            isMineContent(this, localUserDelegate.currentUser()?.uid)
        } catch (e: Exception) {
            Log.errorWithThrowable(ChatList.getTag(), "invalid chatContent, id: $id", e)
            ValrezaSentry.capture(e)
            return -99
        }
        // Audio, image, video and album purchases in notice rooms get one code regardless of
        // sender; every other listed type is split only by sender.
        return when (type) {
            "video-chat" -> if (isMine) 17 else 18
            "renew-subscription" -> if (isMine) 1001 else 206
            "purchase-store-product" -> if (isMine) 200 else 201
            "roulette-win" -> if (isMine) 210 else 211
            "purchase-charged-post" -> if (isMine) 202 else 203
            "audio" -> if (isNoticeChatRoom) 23 else if (isMine) 7 else 8
            "image" -> if (isNoticeChatRoom) 21 else if (isMine) 3 else 4
            "video" -> if (isNoticeChatRoom) 22 else if (isMine) 5 else 6
            "live-call" -> if (isMine) 300 else 301
            "buy-album-media" -> if (isNoticeChatRoom) 25 else if (isMine) 13 else 14
            "new-subscription" -> if (isMine) 204 else 205
            else -> {
                // Unknown types are logged and reported as an exception without throwing, then
                // fall back to a generic pair of codes.
                val message = "unsupported chatContent, id: $id, type: $type"
                Log.warn(ChatList.getTag(), message)
                ValrezaSentry.capture(IllegalStateException(message))
                if (isMine) 1001 else 1002
            }
        }
    }

    /**
     * Local content always counts as mine, and online content compares the raw sender id. A null
     * uid throws IllegalStateException, which getViewType catches.
     */
    private fun isMineContent(item: ChatContent, myUid: String?): Boolean {
        checkNotNull(myUid) { "invalid myUid" }
        return when (item) {
            is ChatOnlineContent -> item.fromUid == myUid
            is ChatLocalContent -> true
        }
    }
}
