/*
 * Keeps one chat-room screen state as a reducer that folds intents into an immutable state, and
 * delivers one-off actions separately. Any code can call dispatchIntent, which sends an
 * MisaToEvent into a channel. The state flow folds each event with reduceInternal, which routes it
 * to a reducer for its branch: input, input panel, top bar or drawer. At construction, the init
 * block starts long-lived collectors over the delegate's flows, the topper state and the sending
 * policy. Each collector turns its values into intents, so every state change goes through the
 * same fold. The DM-only collectors start only when the target's cid is a DmCid.
 */
package to.valreza.android.ui.delegate.chatRoom

import androidx.lifecycle.asFlow

import app.chat.MisaToEvent
import app.chat.ChatRoomAction
import app.chat.ChatRoomMainState
import app.chat.ChatRoomMainViewModel
import app.chat.ChatRoomStateUpdate
import app.chat.ChatRoomTopBarIntent
import app.chat.ChatRoomUiEvent
import app.chat.DrawerMenuState
import app.chat.UiEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

import to.valreza.android.data.model.chat.DmSendingPolicy
import to.valreza.android.model.ChatRoomInputFieldTopperState
import to.valreza.android.model.Cid
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomIntentListener
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.valrezaLaunchWithStart

class ChatRoomMainViewModelImpl(
    private val delegate: CreateChatRoomStateDelegate,
    private val scope: CoroutineScope,
    private val listener: ChatRoomIntentListener,
    private val target: ChatRoomTarget,
    private val topperState: StateFlow<ChatRoomInputFieldTopperState?>,
    private val sendingPolicy: StateFlow<DmSendingPolicy?>
) : ChatRoomMainViewModel {
    /**
     * The intent channel is unbounded, so dispatchIntent hands each intent over in call order
     * without suspending. The side-effect channel uses the default rendezvous capacity, so a send
     * waits until the collector takes the element; sendSideEffect therefore sends from its own
     * launched coroutine. These properties are declared above the init block, so they are set up
     * before the collectors it starts can dispatch.
     */
    private val intentChannel = Channel<MisaToEvent>(Channel.UNLIMITED)
    private val sideEffectChannel = Channel<ChatRoomAction>()

    // Every intent is folded into the current state
    override val state: StateFlow<ChatRoomMainState> =
        intentChannel
            .receiveAsFlow()
            .scan(ChatRoomMainState(), ::reduceInternal)
            .flowOn(delegate.defaultDispatcher)
            .stateIn(scope, SharingStarted.Eagerly, ChatRoomMainState())
    /**
     * With no replay and WhileSubscribed, the channel is drained only while a collector is
     * present. A send made with no subscriber stays suspended in its coroutine, and its action is
     * delivered once a subscriber arrives.
     */
    override val sideEffects: SharedFlow<ChatRoomAction> = sideEffectChannel
        .receiveAsFlow()
        .flowOn(delegate.defaultDispatcher)
        .shareIn(scope, SharingStarted.WhileSubscribed())
    /**
     * Built on first use; combine waits for both state flows to hold a value and recomputes the
     * hint when either changes. For example, a new sending policy with the same topper yields a
     * fresh InputHintUpdate.
     */
    val dmHint: Flow<ChatRoomStateUpdate.InputHintUpdate> by lazy {
        combine(sendingPolicy, topperState) { policy, topper ->
            ChatRoomStateUpdate.InputHintUpdate(delegate.getDmInputHint(policy, topper))
        }
    }

    /**
     * The order only sets which collectors start first; initDmRoomFeatures does nothing when the
     * target is not a DM.
     */
    init {
        initMisaToSync()
        initMainFlows()
        initDmRoomFeatures()
        initKeepUpdatingFlows()
    }

    private fun initMainFlows() {
        keepUpdatingInputIconList()
        initMentionButtonVisibility()
        initInputSectionLeadingIconType()
        initChatRoomMainInputPanelOptionType()
        keepUpdatingInputHint()
        keepUpdatingIsInputFieldEnabled()
        keepUpdatingIsWaitingForAiChatBotResponse()
        keepUpdatingIsEmoticonButtonVisible()
    }

    private fun initIsMisaTo(dmCid: Cid.DmCid) {
        scope.valrezaLaunch { delegate.initIsMisaTo(dmCid) }
    }

    private fun initMisaToSync() {
        keepUpdateIsMisaTo()
    }

    private fun initMentionButtonVisibility() {
        scope.valrezaLaunch {
            // The mention button is shown for every target except a DM.
            dispatchIntent(ChatRoomStateUpdate.IsVisibleMentionButtonUpdate(target !is ChatRoomTarget.Dm))
        }
    }

    private fun initDmRoomFeatures() {
        // Non-DM cids return here, so none of the AI-twin, call-button or intro-dialog collectors
        // run for them.
        val dmCid = (target.cid as? Cid.DmCid) ?: return

        initIsMisaTo(dmCid)
        initDmChatRoomData()
        initMisaToButtons()
        initMisaToEnabled(dmCid)
        initCallBtnVisibility()
        initDmIntroDialog()
    }

    /**
     * Mirrors every misaToTooltipState value into state.isMisaTo. The name suggests a tooltip, but
     * the value is used throughout as the is-AI-twin flag.
     */
    private fun keepUpdateIsMisaTo() {
        delegate.misaToTooltipState
            .mapLatest { dispatchIntent(MisaToEvent.IsMisaToUpdate(it)) }
            .flowOn(delegate.defaultDispatcher)
            .valrezaLaunchIn(scope)
    }

    private fun keepUpdatingMisaToNoticeAllowed() {
        // Only true values pass the filter, so the notice-allowed subscription starts the first
        // time the flag is true. When the flag later turns false, the filter drops it and
        // flatMapLatest keeps following the last inner flow. A new true restarts that inner
        // subscription.
        delegate.misaToTooltipState
            .filter { it }
            .flatMapLatest { delegate.misaToNoticeAllowed }
            .mapLatest { dispatchIntent(DrawerMenuState.MisaToNoticeAllow(it)) }
            .flowOn(delegate.defaultDispatcher)
            .valrezaLaunchIn(scope)
    }

    private fun keepUpdatingInputHint() {
        scope.valrezaLaunch {
            // The hint is only driven for DM targets; other targets keep the default inputHint
            // from ChatRoomMainState().
            if (target is ChatRoomTarget.Dm) {
                dmHint
                    .mapLatest { dispatchIntent(it) }
                    .flowOn(delegate.defaultDispatcher)
                    .valrezaLaunchIn(scope)
            }
        }
    }

    private fun keepUpdatingInputIconList() {
        // Bridges the delegate's emoticon-group LiveData into a flow so each update becomes a
        // state intent.
        delegate.emoticonGroups
            .asFlow()
            .mapLatest { dispatchIntent(ChatRoomStateUpdate.ChatRoomEmoticonGroupsUpdated(it)) }
            .flowOn(delegate.defaultDispatcher)
            .valrezaLaunchIn(scope)
    }

    private fun keepUpdatingIsEmoticonButtonVisible() {
        scope.valrezaLaunch {
            topperState
                .mapLatest {
                    // Visibility is recomputed from both the target and the current topper on
                    // every topper emission.
                    dispatchIntent(
                        ChatRoomStateUpdate.IsEmoticonButtonVisibleUpdate(
                            delegate.isEmoticonButtonVisible(target, it)
                        )
                    )
                }
                .flowOn(delegate.defaultDispatcher)
                .valrezaLaunchIn(scope)
        }
    }

    /**
     * A Notice target gets a single enabled=true intent. A DM follows sendingPolicy.canSend, and
     * distinctUntilChanged stops repeated equal flags from dispatching again. Other targets match
     * neither branch and keep the default.
     */
    private fun keepUpdatingIsInputFieldEnabled() {
        when (target) {
            is ChatRoomTarget.Notice -> {
                dispatchIntent(ChatRoomStateUpdate.IsInputFieldEnabledUpdate(true))
            }

            is ChatRoomTarget.Dm -> {
                sendingPolicy
                    .mapNotNull { it?.isInputEnabled }
                    .distinctUntilChanged()
                    .mapLatest { dispatchIntent(ChatRoomStateUpdate.IsInputFieldEnabledUpdate(it)) }
                    .flowOn(delegate.defaultDispatcher)
                    .valrezaLaunchIn(scope)
            }
        }
    }

    private fun keepUpdatingIsWaitingForAiChatBotResponse() {
        // Reduces the topper to a boolean, so switching between two non-waiting topper states
        // dispatches nothing.
        topperState
            .map { it is ChatRoomInputFieldTopperState.AiChatBotResponding }
            .distinctUntilChanged()
            .mapLatest { dispatchIntent(ChatRoomStateUpdate.IsWaitingForAiChatBotResponseUpdate(it)) }
            .flowOn(delegate.defaultDispatcher)
            .valrezaLaunchIn(scope)
    }

    private fun keepUpdatingReRollDialogContent() {
        // mapNotNull skips both null room data and a null field. The drawer therefore keeps its
        // last dialog content instead of being cleared.
        delegate.chatRoomData
            .mapNotNull { it?.reRollDialogContent }
            .mapLatest { dispatchIntent(DrawerMenuState.DrawerMenuReRollDialog(it)) }
            .flowOn(delegate.defaultDispatcher)
            .valrezaLaunchIn(scope)
    }

    private fun keepUpdatingReRollMenu() {
        delegate.chatRoomData
            .mapNotNull { it?.isReRollable }
            .mapLatest { dispatchIntent(DrawerMenuState.ReRollMenuVisibility(it)) }
            .flowOn(delegate.defaultDispatcher)
            .valrezaLaunchIn(scope)
    }

    /**
     * Touches only drawerState. Each branch copies one field from the event, so drawer fields set
     * by earlier intents are kept.
     */
    private fun reduceBodyEvent(
        event: DrawerMenuState,
        current: ChatRoomMainState
    ): ChatRoomMainState {
        val drawerState =
            when (event) {
                is DrawerMenuState.MisaToNoticeAllowMenuVisibility -> current.chatRoomDrawerMainState.copy(
                    isVisibleMisaToNoticeAllowMenu = event.isVisibleMisaToNoticeAllowMenu
                )

                is DrawerMenuState.MisaToNoticeAllow -> current.chatRoomDrawerMainState.copy(allowChatBotNotice = event.allowChatBotNotice)
                is DrawerMenuState.BlockBtnVisibility -> current.chatRoomDrawerMainState.copy(isVisibleBlockBtn = event.isVisible)
                is DrawerMenuState.ReportBtnVisibility -> current.chatRoomDrawerMainState.copy(isVisibleReportBtn = event.isVisible)
                is DrawerMenuState.DrawerMenuReRollDialog -> current.chatRoomDrawerMainState.copy(reRollDialogContent = event.reRollDialogContent)
                is DrawerMenuState.ReRollMenuVisibility -> current.chatRoomDrawerMainState.copy(isVisibleReRollMenu = event.isVisibleReRollMenu)

                is DrawerMenuState.MisaToHasUpdateLabel -> current.chatRoomDrawerMainState.copy(
                    hasMisaToUpdate = event.hasMisaToUpdate
                )
            }

        return current.copy(
            chatRoomDrawerMainState = drawerState
        )
    }

    /**
     * Each branch copies one field of misaToBtnState, so the four AI-twin button collectors can
     * update label, visibility, tooltip and destination independently without overwriting one
     * another.
     */
    private fun reduceInputPanelEvent(
        event: UiEvent,
        current: ChatRoomMainState
    ): ChatRoomMainState {
        val state = when (event) {
            is UiEvent.MisaToToggleBtnTooltipVisibilityUpdated -> {
                current.copy(
                    dmChatRoomMisaToBtnState = current.dmChatRoomMisaToBtnState.copy(
                        hasTooltip = event.hasTooltip,
                    )
                )
            }

            is UiEvent.MisaToToggleBtnVisibilityUpdated -> {
                current.copy(
                    dmChatRoomMisaToBtnState = current.dmChatRoomMisaToBtnState.copy(
                        isVisible = event.isVisible
                    ),
                )
            }

            is UiEvent.MisaToToggleBtnLabelUpdated -> {
                current.copy(
                    dmChatRoomMisaToBtnState = current.dmChatRoomMisaToBtnState.copy(
                        btnLabel = event.btnLabel
                    )
                )
            }

            is UiEvent.MisaToToggleBtnDestinationCidUpdated -> {
                current.copy(
                    dmChatRoomMisaToBtnState = current.dmChatRoomMisaToBtnState.copy(
                        destinationCid = event.destinationCid
                    )
                )
            }
        }

        return state
    }

    /**
     * Every branch except OnSendButtonClick copies one inputState field. OnSendButtonClick instead
     * calls the listener and returns the input state unchanged.
     */
    private fun reduceInputEvent(
        event: ChatRoomStateUpdate,
        current: ChatRoomMainState
    ): ChatRoomMainState {
        val inputState = when (event) {
            is ChatRoomStateUpdate.ChatRoomEmoticonGroupsUpdated -> current.chatRoomInputMainState.copy(chatRoomEmoticonGroups = event.chatRoomEmoticonGroups)
            is ChatRoomStateUpdate.OnSendButtonClick -> {
                // This runs inside the fold, on the dispatcher the scan is flowed on, once for
                // each click intent.
                listener.onSendButtonClick(event.text, event.emoticon)

                current.chatRoomInputMainState
            }

            is ChatRoomStateUpdate.SendingEmoticonUpdated -> current.chatRoomInputMainState.copy(
                selectedEmoticon = event.emoticonEntityId
            )

            is ChatRoomStateUpdate.SetMediaAttachmentGuideTooltipVisibility -> {
                current.chatRoomInputMainState.copy(
                    isMediaAttachmentGuideTooltipVisible = event.isVisible
                )
            }

            is ChatRoomStateUpdate.ChatRoomInputSectionLeadingIconTypeUpdate -> {
                current.chatRoomInputMainState.copy(
                    chatRoomInputSectionLeadingIconType = event.chatRoomInputSectionLeadingIconType
                )
            }

            is ChatRoomStateUpdate.InputHintUpdate -> {
                current.chatRoomInputMainState.copy(
                    inputHint = event.inputHint
                )
            }

            is ChatRoomStateUpdate.InputPanelOptionTypesUpdate -> {
                current.chatRoomInputMainState.copy(
                    chatRoomMainInputPanelOptionTypes = event.chatRoomMainInputPanelOptionTypes
                )
            }

            is ChatRoomStateUpdate.IsEmoticonButtonVisibleUpdate -> {
                current.chatRoomInputMainState.copy(
                    isEmoticonButtonVisible = event.isEmoticonButtonVisible
                )
            }

            is ChatRoomStateUpdate.IsInputFieldEnabledUpdate -> {
                current.chatRoomInputMainState.copy(
                    isInputFieldEnabled = event.isInputFieldEnabled
                )
            }

            is ChatRoomStateUpdate.IsVisibleMentionButtonUpdate -> {
                current.chatRoomInputMainState.copy(
                    isVisibleMentionButton = event.isVisibleMentionButton
                )
            }

            is ChatRoomStateUpdate.IsWaitingForAiChatBotResponseUpdate -> {
                current.chatRoomInputMainState.copy(
                    isWaitingForAiChatBotResponse = event.isWaitingForAiChatBotResponse
                )
            }
        }

        return current.copy(chatRoomInputMainState = inputState)
    }

    /**
     * The fold step used by scan. Each intent type goes to its own reducer, and the few top-level
     * AI-twin fields are set directly here. For example, EnabledMisaToUpdate(true) on a default
     * state yields a copy with enabledMisaTo = true and everything else unchanged.
     */
    private fun reduceInternal(current: ChatRoomMainState, event: MisaToEvent): ChatRoomMainState {
        val state = when (event) {
            is MisaToEvent.MisaToChatBotSetting -> {
                current.copy(
                    misaToChatBotSetting = event.chatBotSetting
                )
            }

            is ChatRoomStateUpdate -> reduceInputEvent(event, current)

            is ChatRoomTopBarIntent -> reduceTopperEvent(event, current)
            is DrawerMenuState -> reduceBodyEvent(event = event, current)
            is UiEvent -> reduceInputPanelEvent(event, current)
            is MisaToEvent.IsMisaToUpdate -> {
                current.copy(
                    isMisaTo = event.isMisaTo
                )
            }

            is MisaToEvent.EnabledMisaToUpdate -> {
                current.copy(
                    enabledMisaTo = event.enabledMisaTo
                )
            }

            is MisaToEvent.MisaToUpdateDialogContent -> {
                current.copy(updateReRollDialogContent = event.content)
            }
        }

        return state
    }

    private fun reduceTopperEvent(
        event: ChatRoomTopBarIntent,
        current: ChatRoomMainState
    ): ChatRoomMainState {
        val state = when (event) {
            is ChatRoomTopBarIntent.CallBtnVisible -> {
                current.copy(
                    chatRoomTopBarMainState = current.chatRoomTopBarMainState.copy(
                        callBtnVisible = event.callBtnVisible
                    )
                )
            }


            is ChatRoomTopBarIntent.ChatRoomTopBarProfileUpdated -> {
                current.copy(
                    chatRoomTopBarMainState = current.chatRoomTopBarMainState.copy(
                        chatRoomTopBarProfile = event.chatRoomTopBarProfile
                    )
                )
            }

            is ChatRoomTopBarIntent.RedDotOfHamburgerVisible -> {
                current.copy(
                    chatRoomTopBarMainState = current.chatRoomTopBarMainState.copy(
                        isVisibleRedDotOfHamburger = event.isVisibleRedDotOfHamburger
                    )
                )
            }
        }

        return state
    }

    /**
     * Launching instead of sending directly lets callers, including reducers and flow operators,
     * hand over an action without suspending on the rendezvous channel.
     */
    override fun sendSideEffect(chatRoomMainSideEffect: ChatRoomAction) {
        scope.valrezaLaunch(delegate.defaultDispatcher) {
            sideEffectChannel.send(chatRoomMainSideEffect)
        }
    }

    /**
     * The single entry point for state changes: every collector in this class ends here, and each
     * call queues the intent immediately, so intents reach the fold in call order.
     */
    override fun dispatchIntent(chatRoomMainIntent: MisaToEvent) {
        intentChannel.trySend(chatRoomMainIntent)
    }

    override fun handleUiEvent(chatRoomUiEvent: ChatRoomUiEvent) {
    }

    // Unlike dispatchIntent, these hand the caller the intent channel itself, to send from a
    // suspending context.
    internal fun intentChannelOf(): SendChannel<MisaToEvent> = intentChannel

    internal suspend fun emitInputHint(update: ChatRoomStateUpdate.InputHintUpdate) = intentChannel.send(update)

    private fun initMisaToBtnDestinationCid() {
        // combine waits for the first non-null chatRoomData. No destination is dispatched until
        // the room data has loaded, and after that any change to either input recomputes it.
        combine(delegate.misaToTooltipState, delegate.chatRoomData.filterNotNull()) { isMisaTo, chatRoomData ->
            dispatchIntent(
                UiEvent.MisaToToggleBtnDestinationCidUpdated(
                    delegate.getMisaToDestinationCid(target, isMisaTo, chatRoomData)
                )
            )
        }
            .flowOn(delegate.defaultDispatcher)
            .valrezaLaunchIn(scope)
    }

    private fun initMisaToBtnLabel() {
        // Like the destination collector, the label waits for loaded room data and then follows
        // both inputs.
        combine(delegate.chatRoomData.filterNotNull(), delegate.misaToTooltipState) { chatRoomData, isMisaTo ->
            dispatchIntent(UiEvent.MisaToToggleBtnLabelUpdated(delegate.getMisaToBtnLabel(chatRoomData, isMisaTo)))
        }
            .flowOn(delegate.defaultDispatcher)
            .valrezaLaunchIn(scope)
    }

    private fun initMisaToButtons() {
        initMisaToBtnVisibility()
        initMisaToBtnToolTipVisibility()
        initMisaToBtnLabel()
        initMisaToBtnDestinationCid()
    }

    /**
     * This collector also reads this view model's own state, which initMisaToBtnVisibility feeds
     * from misaToEnabledValue. distinctUntilChanged keeps unrelated state changes from
     * re-dispatching. The tooltip shows only when the room is not an AI twin, the feature is
     * enabled, a tooltip is pending and the button is visible. For example, false/true/true/true
     * gives true, while any true isMisaTo gives false.
     */
    private fun initMisaToBtnToolTipVisibility() {
        combine(
            delegate.misaToTooltipState,
            delegate.misaToEnabledValue,
            delegate.misaToToolTipFlow,
            state.map { it.dmChatRoomMisaToBtnState.isVisible }.distinctUntilChanged()
        ) { isMisaTo, misaToEnabled, hasToolTip, isVisible ->
            dispatchIntent(
                UiEvent.MisaToToggleBtnTooltipVisibilityUpdated(!isMisaTo && misaToEnabled && hasToolTip && isVisible)
            )
        }
            .flowOn(delegate.defaultDispatcher)
            .valrezaLaunchIn(scope)
    }

    private fun initMisaToBtnVisibility() {
        delegate.misaToEnabledValue
            .mapLatest { dispatchIntent(UiEvent.MisaToToggleBtnVisibilityUpdated(it)) }
            .flowOn(delegate.defaultDispatcher)
            .valrezaLaunchIn(scope)
    }

    /**
     * A single lookup for this DM, made once at construction.
     */
    private fun initMisaToEnabled(dmCid: Cid.DmCid) {
        scope.valrezaLaunch {
            dispatchIntent(MisaToEvent.EnabledMisaToUpdate(delegate.isMisaToEnabled(dmCid)))
        }
    }

    private fun initMisaToOnlyBtns() {
        // The notice-allow menu is shown exactly when the room is an AI twin, block and report
        // exactly when it is not.
        delegate.misaToTooltipState
            .mapLatest { it.initMisaToOnlyBtns(this) }
            .flowOn(delegate.defaultDispatcher)
            .valrezaLaunchIn(scope)
    }

    private fun initCallBtnVisibility() {
        // The inverse of the AI-twin flag: the call button is hidden in AI-twin rooms.
        delegate.misaToTooltipState
            .mapLatest { dispatchIntent(ChatRoomTopBarIntent.CallBtnVisible(!it)) }
            .flowOn(delegate.defaultDispatcher)
            .valrezaLaunchIn(scope)
    }

    private fun initKeepUpdatingFlows() {
        initMisaToOnlyBtns()
        keepUpdatingMisaToNoticeAllowed()
        keepUpdatingReRollDialogContent()
        keepUpdatingReRollMenu()
    }

    private fun initChatRoomMainInputPanelOptionType() {
        // Runs only for DM targets; other targets keep the default option types.
        scope.valrezaLaunch(delegate.defaultDispatcher) {
            if (target is ChatRoomTarget.Dm) {
                initDmChatRoomMainInputPanelOptionType()
            }
        }
    }

    private fun initDmChatRoomData() {
        scope.valrezaLaunch { delegate.initDmChatRoomData(target) }
    }

    internal fun initDmChatRoomMainInputPanelOptionType() {
        // Both nulls are skipped: first rooms not yet loaded, then rooms with no option types.
        delegate.chatRoomData
            .filterNotNull()
            .map { it.inputPanelOptionTypes }
            .filterNotNull()
            .mapLatest {
                dispatchIntent(
                    ChatRoomStateUpdate.InputPanelOptionTypesUpdate(delegate.getDmInputPanelOptionTypes(it))
                )
            }
            .flowOn(delegate.defaultDispatcher)
            .valrezaLaunchIn(scope)
    }

    private fun initDmIntroDialog() {
        // The intro-dialog logic is handed this view model, the room data, the AI-twin flag, the
        // scope, and both dispatch entry points. It can therefore change state and emit actions
        // only through the same channels as the rest of the class.
        with(delegate.initIntroDmDialogDelegate) {
            initialize(
                this@ChatRoomMainViewModelImpl,
                delegate.chatRoomData,
                scope,
                delegate.misaToTooltipState,
                this@ChatRoomMainViewModelImpl::dispatchIntent,
                this@ChatRoomMainViewModelImpl::sendSideEffect
            )
        }
    }

    private fun initInputSectionLeadingIconType() {
        // distinctUntilChanged is applied after mapping, so flag changes that yield the same icon
        // type do not dispatch.
        delegate.misaToTooltipState
            .map { delegate.getInputSectionLeadingIconType(it) }
            .distinctUntilChanged()
            .mapLatest { dispatchIntent(ChatRoomStateUpdate.ChatRoomInputSectionLeadingIconTypeUpdate(it)) }
            .flowOn(delegate.defaultDispatcher)
            .valrezaLaunchIn(scope)
    }
}
