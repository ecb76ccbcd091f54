/*
 * Decides which dialog a DM chat room shows on entry: the adult verification dialog first,
 * otherwise the AI twin first notice or the reroll dialog. initialize stores the scope and
 * callbacks, then asks, for the loaded room's other user, whether adult verification is needed.
 * The first false result launches the two AI twin flows. These flows share misaToNoticeShown, so the
 * reroll dialog is skipped once the first notice has been shown here. All collection runs on the
 * default dispatcher inside the given scope.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.MisaToEvent
import app.chat.ChatRoomAction
import app.chat.ChatRoomMainViewModel
import keyvalue.KeyValueRepository
import app.di.factory.DefaultDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import to.valreza.android.model.ChatRoomData
import to.valreza.android.ui.delegate.user.NeedAdultVerificationDelegate
import to.valreza.android.utils.valrezaLaunchIn

class InitIntroDmDialogDelegate @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    private val needAdultVerificationDelegate: NeedAdultVerificationDelegate,
    private val keyValueRepository: KeyValueRepository,
) {


    /**
     * A missing stored value arrives as null and maps to false, so a fresh install counts as
     * "notice not yet shown".
     */
    private val hasMisaToNoticeDialogShownRecord by lazy {
        keyValueRepository.getFlowValueOfType(
            key = "MisaTo.hasMisaToNoticeRecord",
            clazz = Boolean::class.java
        ).map { it == true }.flowOn(defaultDispatcher)
    }

    /**
     * Stays null until initMisaToFirstNoticeDialog shows the notice and sets it to true;
     * initMisaToUpdateDialog only reads it.
     */
    private val misaToNoticeShown = MutableStateFlow<Boolean?>(null)

    private lateinit var viewModelScope: CoroutineScope

    private lateinit var chatRoomState: ChatRoomMainViewModel

    private lateinit var isMisaTo: StateFlow<Boolean>

    private lateinit var onIntent: (MisaToEvent) -> Unit

    private lateinit var onSideEffect: (ChatRoomAction) -> Unit

    /**
     * Must run before anything else, because the launched flows read the lateinit fields; calling
     * it again starts another set of collectors.
     */
    fun initialize(
        chatRoomState: ChatRoomMainViewModel,
        dmChatRoomData: StateFlow<ChatRoomData?>,
        viewModelScope: CoroutineScope,
        isMisaTo: StateFlow<Boolean>,
        onIntent: (MisaToEvent) -> Unit,
        onSideEffect: (ChatRoomAction) -> Unit,
    ) {
        this.viewModelScope = viewModelScope
        this.isMisaTo = isMisaTo
        this.onIntent = onIntent
        this.onSideEffect = onSideEffect
        this.chatRoomState = chatRoomState
        // Called last so that the fields the flows read are already assigned.
        initAdultVerificationDialog(dmChatRoomData)
    }

    private fun initAdultVerificationDialog(
        dmChatRoomData: StateFlow<ChatRoomData?>
    ) {
        var misaToDialogsStarted = false
        dmChatRoomData.mapNotNull {
            it?.otherUserProfile
        }.distinctUntilChanged()
            .flatMapLatest {
                needAdultVerificationDelegate.isAdultVerificationNeeded(it)
            }
            .onEach {
                if (it) {
                    onSideEffect(ChatRoomAction.ShowAdultVerificationDialog)
                } else if (!misaToDialogsStarted) {
                    misaToDialogsStarted = true
                    initMisaToFirstNoticeDialog(dmChatRoomData)
                    initMisaToUpdateDialog()
                }
            }.flowOn(defaultDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }


    private fun initMisaToFirstNoticeDialog(
        dmChatRoomData: StateFlow<ChatRoomData?>
    ) {
        // take(1) keeps only the first chatBotSetting, and combine emits nothing until isMisaTo is
        // true and the record has emitted. For example, with the record false the setting is sent
        // and the notice is marked shown; with the record true the setting is cleared with null.
        combine(
            dmChatRoomData.filterNotNull().map {
                it.chatBotSetting
            }.distinctUntilChanged()
                .take(1),
            isMisaTo.filter { it },
            hasMisaToNoticeDialogShownRecord
        ) { setting, _, hasShownRecord ->
            if (!hasShownRecord) {
                onIntent(MisaToEvent.MisaToChatBotSetting(setting))
                misaToNoticeShown.update { true }
            } else {
                onIntent(MisaToEvent.MisaToChatBotSetting(null))
            }
        }.flowOn(defaultDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    private fun initMisaToUpdateDialog() {
        // Continues only when the room is an AI twin and the record is true, then waits on
        // chatRoomState.state for the first non-null reRollDialogContent; take(1) ends the flow
        // after one reroll dialog.
        combine(
            isMisaTo.filter { it },
            hasMisaToNoticeDialogShownRecord.filter { it }
        ) { _, _ ->
            misaToNoticeShown.value == true
        }
            // Skipped when the first notice was already shown in this session
            .filter { shownMisaToNoticeBefore -> !shownMisaToNoticeBefore }
            .flatMapConcat {
                chatRoomState.state
            }.mapNotNull { it.chatRoomDrawerMainState.reRollDialogContent }
            .onEach {
                onSideEffect(ChatRoomAction.ReRollDialog(it, true))
            }.take(1)
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

}
