/*
 * Builds a chat room view model on demand and ties its input hint to the DM sending policy and
 * reply state that the caller passes in. The delegate is injected once and keeps its own state
 * flows for chat room data and the AI twin tooltip and enabled flags. Each invoke call returns a
 * new anonymous ChatRoomMainViewModel, and its flows are built lazily on first access.
 */
package to.valreza.android.ui.delegate.chatRoom

import misato.MisaToApi
import android.content.Context
import androidx.lifecycle.LiveData
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import javax.inject.Inject
import keyvalue.KeyValueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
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
import app.chat.ChatRoomMainViewModel
import app.chat.ChatRoomStateUpdate
import to.valreza.android.ui.delegate.ui.SendCustomToastDelegate
import to.valreza.android.ui.delegate.user.LocalUserDelegate2
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomIntentListener
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget

class CreateChatRoomStateDelegate @Inject constructor(
    @ApplicationContext private val context: Context,
    @DefaultDispatcher internal val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val getStringUseCase: StringResolver,
    internal val keyValueRepository: KeyValueRepository,
    private val misaToEnabledRepo: MisaToApi,
    private val sendCustomToastDelegate: SendCustomToastDelegate,
    internal val localUserDelegate: LocalUserDelegate2,
    internal val initIntroDmDialogDelegate: InitIntroDmDialogDelegate,
    private val dmChatRoomRepo: DmChatRepository,
) {
    /**
     * The repository comes from its static getInstance rather than injection, and the chat and
     * emoticon repositories are taken from it when the delegate is constructed.
     */
    private val valrezaRepository = ValrezaRepository.getInstance()
    internal val chatRepository = valrezaRepository.chatRepository
    internal val emoticonGroups: LiveData<List<EmoticonGroup>> =
        valrezaRepository.emoticonRepository.getEmoticonGroupsLiveData()
    /**
     * Starts as null until a value is set.
     */
    internal val chatRoomData: MutableStateFlow<ChatRoomData?> = MutableStateFlow(null)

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
    private val misaToEnabled: MutableStateFlow<Boolean?> by lazy {
        MutableStateFlow(null)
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
        return object : ChatRoomMainViewModel {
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
