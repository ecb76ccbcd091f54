package to.valreza.android.ui.chatroom

import aichat.AiChatBotRespondingRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import to.valreza.android.model.ChatDialogInfo
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.Cid
import to.valreza.android.repo.BlockRepository
import to.valreza.android.repo.BookmarkManagementRepository
import to.valreza.android.repo.chat.dm.DmChatRepository
import to.valreza.android.ui.model.chat.AiChatBotRespondingUiAction
import to.valreza.android.ui.model.chat.ChatViewHolderDmUiIntentListener
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiData
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiIntentListener
import to.valreza.android.utils.Log
import to.valreza.android.utils.launchInScope

/**
 * Keeps the state of a DM chat room as one DmChatRoomUiData, which the observers below fill in
 * from repository streams, each collected in viewModelScope on ioDispatcher2.
 */
@HiltViewModel
class DmChatRoomViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    applicationUseCase: ApplicationUseCase,
    valrezaRepository: ValrezaRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val ioDispatcher2: CoroutineDispatcher,
    private val dmChannelRepository: DmChatRepository,
    private val bookmarkManagementRepository: BookmarkManagementRepository,
    private val blockRepository: BlockRepository,
    private val aiChatBotRespondingRepository: AiChatBotRespondingRepository
) : ChatRoomViewModel(savedStateHandle, applicationUseCase, valrezaRepository),
    DmChatRoomUiIntentListener, ChatViewHolderDmUiIntentListener {

    /**
     * TAG labels log output, and the duration limits how long after the user's last message the
     * responding indicator may show.
     */
    companion object {
        private const val TAG = "DmChatRoomVM"

        /**
         * 3 × 60 × 1000 = 180000 ms, measured from the createdOn of the last item.
         */
        private const val AI_CHAT_BOT_RESPONDING_AVAILABLE_DURATION = 3 * 60 * 1000L //3분
    }

    /**
     * Narrows the inherited cid, and the cast throws if this room's cid is not a DmCid, so the
     * view model works only for DM rooms.
     */
    private val dmCid: Cid.DmCid = cid as Cid.DmCid

    /**
     * Each observer below merges its own field into this state through update, so collectors
     * writing different fields do not overwrite each other.
     */
    private val uiData = MutableStateFlow(DmChatRoomUiData.PartialInit)

    private lateinit var mediaList: LiveData<PagedList<ChatMediaListItem>>
    private val dialogInfo = MutableStateFlow(ChatDialogInfo.None)

    private var canSendMessage = true

    private lateinit var aiChatBotResponding: StateFlow<Boolean>

    /**
     * Decides whether the AI bot's responding indicator should show, from the repository's
     * isMisaTo flag and the channel's last item, and passes the resulting action to
     * forwardRespondingAction.
     */
    private fun initAiChatBotRespondingObserver() {
        //isMisaTo 인 상태에서 사용자와의 마지막 채팅 아이템을 사용하여 ai chat bot (아래 x) 이  응답하는지 여뷰를 정한다.
        val isAiChatRoomFlow = combine(
            aiChatBotRespondingRepository.getState().map { it.isMisaTo },
            uiData.map { it.chatRoomData?.channel?.otherUid }
        ) { isMisaTo, otherUid -> isMisaTo to otherUid }

        // Only true values pass the filter, so a later false neither starts nor cancels the
        // channel stream that an earlier true began, and each new true restarts it through
        // flatMapLatest.
        isAiChatRoomFlow
            .map { (isMisaTo, otherUid) -> isMisaTo && otherUid != null }
            .filter { it }
            .flatMapLatest { uiData.map { it.chatRoomData?.channel } }
            .distinctUntilChangedBy { it?.lastItem }
            .filterNotNull()
            .onEach { channel ->
                val latestItem = channel.lastItem

                // Runs only when lastItem changes, because distinctUntilChangedBy drops channel
                // updates that keep the same last item, and null channels are removed after that
                // check.
                val action = when {
                    latestItem == null -> AiChatBotRespondingUiAction.HideChatBotRespondingUi
                    // A last item sent by otherUid hides the indicator.
                    latestItem.fromUid == channel.otherUid -> AiChatBotRespondingUiAction.HideChatBotRespondingUi
                    else -> {
                        // Only these four item types can show or hide the indicator, and any other
                        // type yields DoNothing instead of hiding it.
                        if (latestItem.type in listOf(
                                "text", "reply-text", "gift",
                                "buy-album-media"
                            )
                        ) {
                            // The time left until createdOn plus 180000 ms: an item sent 60 s ago
                            // gives 120000, and one sent 200 s ago gives -20000.
                            val remainedTime =
                                Duration.between(Instant.now(), latestItem.createdOn.plusMillis(AI_CHAT_BOT_RESPONDING_AVAILABLE_DURATION))
                                    .toMillis()

                            // A positive remainder shows the indicator with that many
                            // milliseconds, and zero or a negative value hides it.
                            if (remainedTime > 0)
                                AiChatBotRespondingUiAction.ShowChatBotRespondingUi(remainedTime)
                            else AiChatBotRespondingUiAction.HideChatBotRespondingUi
                        } else AiChatBotRespondingUiAction.DoNothing
                    }
                }

                Log.print(TAG, "aiChatBotResponding: $action")
                forwardRespondingAction(action)
            }
            .flowOn(ioDispatcher2)
            .launchInScope(viewModelScope)
    }

    private fun initAuthUserObserver() {
        valrezaRepository.getAuthUserLiveData().asFlow()
            .onEach { user ->
                uiData.update {
                    it.copy(authUser = user)
                }
            }
            .flowOn(ioDispatcher2)
            .launchInScope(viewModelScope)
    }

    /**
     * Null blocks are filtered out, so this observer replaces blockInfo only with another non-null
     * block and never clears it.
     */
    private fun initBlockInfoObserver() {
        blockRepository.getBlockFlow(otherUid)
            .filterNotNull()
            .onEach { block ->
                uiData.update { it.copy(blockInfo = block) }
            }
            .flowOn(ioDispatcher2)
            .launchInScope(viewModelScope)
    }

    /**
     * Channel updates are written only into an existing chatRoomData, and while chatRoomData is
     * null the safe call keeps it null, so the update is lost.
     */
    private fun initChannelObserver() {
        valrezaRepository.getChannelLiveData(cid.id).asFlow()
            .filterNotNull()
            .onEach { channel ->
                uiData.update { it.copy(chatRoomData = it.chatRoomData?.copy(channel = channel)) }
            }
            .flowOn(ioDispatcher2)
            .launchInScope(viewModelScope)


        // A second collector keyed by dmCid.id, which skips nulls, so channelExtraInfo keeps its
        // last non-null value.
        dmChannelRepository.getChannelExtraInfoFlow(dmCid.id)
            .filterNotNull()
            .onEach { channelExtraInfo ->
                uiData.update { it.copy(channelExtraInfo = channelExtraInfo) }
            }
            .flowOn(ioDispatcher2)
            .launchInScope(viewModelScope)


    }

    /**
     * This flow has no null filter, so every emitted fee, whatever its value, replaces
     * confirmedMessageFee.
     */
    private fun initConfirmedMessageFeeObserver() {
        //이 사용자가 확정한 dm message fee
        dmChannelRepository.getConfirmedMessageFeeFlow(dmCid.id)
            .onEach { confirmedMessageFee ->
                uiData.update { it.copy(confirmedMessageFee = confirmedMessageFee) }
            }
            .flowOn(ioDispatcher2)
            .launchInScope(viewModelScope)

    }

}
