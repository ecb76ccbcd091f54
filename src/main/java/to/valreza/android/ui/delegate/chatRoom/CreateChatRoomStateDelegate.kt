/*
 * Builds a chat room view model on demand and ties its input hint to the DM sending policy and
 * reply state that the caller passes in. The delegate is injected once and keeps its own state
 * flows for chat room data and the AI twin tooltip and enabled flags. Each invoke call returns a
 * new anonymous ChatRoomMainViewModel run by a ChatRoomMainViewModelImpl over this delegate, and
 * its flows are built lazily on first access.
 */
package to.valreza.android.ui.delegate.chatRoom

import misato.MisaToApi
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import javax.inject.Inject
import keyvalue.KeyValueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import to.valreza.android.model.Cid
import to.valreza.android.ui.chatroom.state.ChatRoomInputSectionLeadingIconType
import to.valreza.android.ui.chatroom.state.ChatRoomMainInputPanelOptionType
import to.valreza.android.utils.CidUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import app.resources.StringResolver
import to.valreza.android.R
import to.valreza.android.api.model.EmoticonGroup
import to.valreza.android.data.model.chat.DmSendingPolicy
import to.valreza.android.model.ChatRoomData
import to.valreza.android.model.ChatRoomInputFieldTopperState
import to.valreza.android.repo.ChatRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.chat.dm.DmChatRepository
import app.chat.ChatRoomAction
import app.chat.ChatRoomEmoticon
import app.chat.ChatRoomEmoticonGroup
import app.chat.ChatRoomMainViewModel
import app.chat.ChatRoomStateUpdate
import to.valreza.android.ui.delegate.ui.SendCustomToastDelegate
import to.valreza.android.ui.delegate.user.LocalUserDelegate
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomIntentListener
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget

class CreateChatRoomStateDelegate @Inject constructor(
    @ApplicationContext private val context: Context,
    @DefaultDispatcher internal val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    internal val getStringUseCase: StringResolver,
    internal val keyValueRepository: KeyValueRepository,
    internal val misaToEnabledRepo: MisaToApi,
    private val sendCustomToastDelegate: SendCustomToastDelegate,
    internal val localUserDelegate: LocalUserDelegate,
    internal val initIntroDmDialogDelegate: InitIntroDmDialogDelegate,
    private val dmChatRoomRepo: DmChatRepository,
) {
    /**
     * The repository comes from its static getInstance rather than injection, and the chat and
     * emoticon repositories are taken from it when the delegate is constructed.
     */
    private val valrezaRepository = ValrezaRepository.getInstance()
    internal val chatRepository = valrezaRepository.chatRepository
    internal val emoticonGroups: LiveData<List<ChatRoomEmoticonGroup>> =
        valrezaRepository.emoticonRepository.getEmoticonGroupsLiveData().map { groups ->
            groups.map { group ->
                ChatRoomEmoticonGroup(group.iconUrl, group.groupId, group.entities.map { ChatRoomEmoticon(it.entityId, it.localizedImageUrl) })
            }
        }
    /**
     * Starts as null until a value is set.
     */
    internal val chatRoomData: MutableStateFlow<ChatRoomData?> = MutableStateFlow(null)
    // Side effects sent through onSideEffect
    internal val sideEffectChannel = Channel<ChatRoomAction>()

    // True once the AI twin tooltip has been recorded in the key-value store
    private val hasMisaToTooltipRecord: Flow<Boolean> by lazy {
        // observe yields a nullable Boolean, so the check against true turns a missing or null
        // record into false; flowOn moves the upstream work onto the default dispatcher.
        keyValueRepository.getFlowValueOfType(
            "MisaTo.hasMisaToTooltipRecord",
            Boolean::class.java
        ).map { it == true }.flowOn(defaultDispatcher)
    }
    /**
     * Starts false whether or not a tooltip record exists.
     */
    internal val misaToTooltipState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Null means the enabled state is not yet known.
     */
    internal val misaToEnabled: MutableStateFlow<Boolean?> by lazy {
        MutableStateFlow(null)
    }

    // Known answers of whether the DM's other user has the AI twin on
    internal val misaToEnabledValue: Flow<Boolean> get() = misaToEnabled.filterNotNull()

    // The AI twin tooltip is due until its record is stored
    internal val misaToToolTipFlow: Flow<Boolean> get() = hasMisaToTooltipRecord.map { !it }

    // Whether the AI twin may send its notices, as the room's chat bot setting says
    internal val misaToNoticeAllowed: Flow<Boolean>
        get() = chatRoomData.mapNotNull { it?.chatBotSetting?.allowedChatBotNotice }

    internal suspend fun initIsMisaTo(dmCid: Cid.DmCid) =
        coroutineScope { InitIsMisaToAction(this@CreateChatRoomStateDelegate, dmCid)(this) }

    // Asks whether the DM's other user has the AI twin on, and keeps the answer for the toggle
    internal suspend fun isMisaToEnabled(dmCid: Cid.DmCid): Boolean =
        misaToEnabledRepo.getEnabledMisaTo(CidUtils.getInstance().getOtherUid(dmCid)).enabledMisaTo
            .also { misaToEnabled.value = it }

    // A creator outside an AI twin room gets the add icon, everyone else the gift icon
    internal fun getInputSectionLeadingIconType(isMisaTo: Boolean): ChatRoomInputSectionLeadingIconType =
        if (localUserDelegate.currentUser()?.isCeleb == true && !isMisaTo) {
            ChatRoomInputSectionLeadingIconType.Add
        } else {
            ChatRoomInputSectionLeadingIconType.Gift
        }

    // The AI twin toggle leads from the AI twin room to the plain DM with the same user, and from
    // the DM to the AI twin's room when there is one.
    @Suppress("DEPRECATION")
    internal fun getMisaToDestinationCid(chatRoomTarget: ChatRoomTarget, isMisaTo: Boolean, chatRoomData: ChatRoomData): String? =
        if (isMisaTo) {
            val dmCid = chatRoomTarget.cid as Cid.DmCid
            val myUid = localUserDelegate.currentUser()?.uid!!
            CidUtils.buildDmCid(myUid, listOf(dmCid.uidA, dmCid.uidB).first { it != myUid })
        } else {
            chatRoomData.misaToChannel?.cid
        }

    // The toggle's label: the other user's name in the AI twin room, "AI twin" in a DM that has one
    internal fun getMisaToBtnLabel(chatRoomData: ChatRoomData, isMisaTo: Boolean): String = when {
        isMisaTo -> chatRoomData.otherUserProfile?.name ?: ""
        chatRoomData.misaToChannel != null -> getStringUseCase.formatString(R.string.ai_twin)
        else -> ""
    }

    // The emoticon button shows in notice rooms, and in a DM unless a reply is being written
    // (an emoticon-only message can't be a reply)
    internal fun isEmoticonButtonVisible(chatRoomTarget: ChatRoomTarget, topperState: ChatRoomInputFieldTopperState?): Boolean =
        chatRoomTarget is ChatRoomTarget.Notice || topperState !is ChatRoomInputFieldTopperState.Replying

    // DM only: the button also needs emoticon groups to pick from
    internal fun emoticonButtonVisibleCombiner(chatRoomTarget: ChatRoomTarget): suspend (Boolean, ChatRoomInputFieldTopperState) -> Boolean =
        { hasEmoticons, topperState -> hasEmoticons && isEmoticonButtonVisible(chatRoomTarget, topperState) }

    internal fun emoticonButtonVisibleCollector(viewModel: ChatRoomMainViewModel): suspend (Boolean) -> Unit =
        { viewModel.dispatchIntent(ChatRoomStateUpdate.IsEmoticonButtonVisibleUpdate(it)) }

    // The DM's panel options: what the other user's kind allows, narrowed to the visible ones
    // unless the local user is a celeb too
    internal fun getDmInputPanelOptionTypes(optionTypes: List<ChatRoomMainInputPanelOptionType>): List<ChatRoomMainInputPanelOptionType> =
        if (localUserDelegate.currentUser()?.isCeleb == true) optionTypes
        else optionTypes.filter { it in ChatRoomMainInputPanelOptionType.visibleOptions }

    // The DM input hint: the reply hint while replying where sending is allowed, else the policy's
    // own placeholder (the free messages left for a free-message policy)
    internal fun getDmInputHint(policy: DmSendingPolicy?, topperState: ChatRoomInputFieldTopperState?): String = when (policy) {
        is DmSendingPolicy.Allowed, is DmSendingPolicy.AllowedFreeMessageRemained ->
            if (topperState is ChatRoomInputFieldTopperState.Replying) {
                getStringUseCase.formatString(R.string.chat_room_input_hint_reply)
            } else if (policy is DmSendingPolicy.AllowedFreeMessageRemained) {
                getStringUseCase.formatString(R.string.chat_input_placeholder_remaining, policy.freeMessageRemaining)
            } else {
                policy.inputPlaceholder
            }
        else -> policy?.inputPlaceholder ?: ""
    }

    /**
     * Every call builds a separate object, so lazy state inside it is per call, while the
     * delegate's fields are shared by all objects it returns.
     */
    operator fun invoke(
        viewModelScope: CoroutineScope,
        chatRoomTarget: ChatRoomTarget,
        dmSendingPolicy: StateFlow<DmSendingPolicy?>,
        inputFieldTopperState: StateFlow<ChatRoomInputFieldTopperState?>,
        intentListener: ChatRoomIntentListener,
    ): ChatRoomMainViewModel {
        return object : ChatRoomMainViewModel by ChatRoomMainViewModelImpl(
            this@CreateChatRoomStateDelegate, viewModelScope, intentListener, chatRoomTarget, inputFieldTopperState, dmSendingPolicy
        ) {
            // Input field hint derived from the DM sending policy and the reply state
            private val dmHintFlow by lazy {
                // combine emits as soon as both StateFlows have a value, and again whenever either
                // one changes.
                combine(dmSendingPolicy, inputFieldTopperState) { policy, topperState ->
                    val hint = when (policy) {
                        is DmSendingPolicy.Allowed -> {
                            // A reply overrides the policy placeholder: with Allowed and topper
                            // state Replying, the reply hint is shown instead of
                            // policy.inputPlaceholder.
                            if (topperState is ChatRoomInputFieldTopperState.Replying) {
                                getStringUseCase.formatString(R.string.chat_room_input_hint_reply)
                            } else {
                                policy.inputPlaceholder
                            }
                        }

                        is DmSendingPolicy.AllowedFreeMessageRemained -> {
                            if (topperState is ChatRoomInputFieldTopperState.Replying) {
                                getStringUseCase.formatString(R.string.chat_room_input_hint_reply)
                            } else {
                                // For example, a freeMessageRemaining of 3 is formatted into the
                                // remaining-messages placeholder.
                                getStringUseCase.formatString(
                                    R.string.chat_input_placeholder_remaining,
                                    policy.freeMessageRemaining,
                                )
                            }
                        }

                        else -> {
                            // A null policy gives an empty hint, and any other policy type shows
                            // its own placeholder whether or not a reply is in progress.
                            policy?.inputPlaceholder ?: ""
                        }
                    }
                    // distinctUntilChanged skips an update that equals the previous one.
                    ChatRoomStateUpdate.InputHintUpdate(hint)
                }.distinctUntilChanged()
            }
        }
    }
}
