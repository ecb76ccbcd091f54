/*
 * Backs the creator-setting welcome message editor by wrapping an editor state built by a
 * delegate, which keeps its text and media in the saved state handle so they survive process
 * recreation. The delegate's UI state is combined with a local loading flag into one eagerly
 * shared state. Its side effects and message events are copied into this class's own flows after
 * being marked handled on the delegate. A submitted side effect loads the creator setting state on
 * the IO dispatcher and picks where to navigate. The screen must call setSideEffectHandled and
 * setMessageEventHandled after consuming each value.
 */
package to.valreza.android.ui.quareLin.welcomeMessageEditor

import accessor.ValueAccessor
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.WelcomeMessageMediaConfig
import to.valreza.android.repo.quareLin.QuareLinStateSource
import to.valreza.android.ui.delegate.welcomeMessage.WelcomeMessageEditorStateDelegate
import to.valreza.android.ui.model.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorSideEffect
import to.valreza.android.ui.model.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorState
import to.valreza.android.ui.model.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorUiData
import to.valreza.android.ui.model.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorUiState
import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorSideEffect
import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorUiIntent
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.logThrowable

@HiltViewModel
class QuareLinWelcomeMessageEditorViewModel @Inject constructor(
    app: Application,
    private val savedStateHandle: SavedStateHandle,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    createWelcomeMessageEditorStateDelegate: WelcomeMessageEditorStateDelegate,
    private val quareLinStateRepo: QuareLinStateSource,

    ) : AndroidViewModel(app),
    QuareLinWelcomeMessageEditorState {

    // The editor's text and media are kept in the saved state handle
    private val editorState = createWelcomeMessageEditorStateDelegate.createEditorState(
        scope = viewModelScope,
        storedMessageState = object : ValueAccessor<String> {
            // Returns null until a value has been stored, for example when the editor opens for
            // the first time.
            override fun get(): String? =
                savedStateHandle[WELCOME_MESSAGE_TEXT_KEY]

            override fun set(value: String) {
                savedStateHandle[WELCOME_MESSAGE_TEXT_KEY] = value
            }
        },
        storedMedia = object : ValueAccessor<WelcomeMessageMediaConfig> {
            override fun get(): WelcomeMessageMediaConfig? =
                savedStateHandle[WELCOME_MESSAGE_MEDIA_KEY]

            override fun set(value: WelcomeMessageMediaConfig) {
                savedStateHandle[WELCOME_MESSAGE_MEDIA_KEY] = value
            }
        }
    )

    override val messageTextInput = editorState.messageTextInput

    /**
     * Holds only the fields this screen adds on top of the editor, such as isLoading; toUiState
     * merges them with the editor's UI state.
     */
    private val mutableUiData = MutableStateFlow(
        QuareLinWelcomeMessageEditorUiData()
    )
    /**
     * Eager sharing starts combining as soon as the view model exists, and the empty initial state
     * is shown until the first combination arrives.
     */
    override val uiState = combine(
        editorState.uiState,
        mutableUiData
    ) { editorUiState, uiData ->
        uiData.toUiState(editorUiState)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = QuareLinWelcomeMessageEditorUiState()
    )

    /**
     * A null value means no effect is pending for the screen.
     */
    private val mutableSideEffect =
        MutableStateFlow<QuareLinWelcomeMessageEditorSideEffect?>(null)
    override val sideEffect = mutableSideEffect.asStateFlow()

    private val mutableUiMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    override val uiMessageEvent = mutableUiMessageEvent.asStateFlow()

    init {
        initSideEffectObserver()
        initUiMessageObserver()
    }

    private fun initSideEffectObserver() {
        // Marking the effect handled on the delegate before copying it lets the delegate emit the
        // same effect again, such as a second take-photo request.
        editorState.sideEffect.onEach {
            it ?: return@onEach
            editorState.setSideEffectHandled()
            when (it) {
                is WelcomeMessageEditorSideEffect.OpenMediaSelectCropper.TakePhoto -> {
                    mutableSideEffect.value =
                        QuareLinWelcomeMessageEditorSideEffect.OpenMediaSelectCropper.TakePhoto
                }

                is WelcomeMessageEditorSideEffect.OpenMediaSelectCropper.SelectMediaFromAlbum -> {
                    mutableSideEffect.value =
                        QuareLinWelcomeMessageEditorSideEffect.OpenMediaSelectCropper.SelectMediaFromAlbum
                }

                is WelcomeMessageEditorSideEffect.OnSubmitted -> {
                    // OnSubmitted is not passed to the screen; it only starts the state load, and
                    // a navigation effect follows from the result.
                    onSubmitted()
                }
            }
        }.valrezaLaunchIn(viewModelScope)
    }

    private fun initUiMessageObserver() {
        editorState.uiMessageEvent.onEach {
            it ?: return@onEach
            editorState.setMessageEventHandled()
            mutableUiMessageEvent.value = it
        }.valrezaLaunchIn(viewModelScope)
    }

    private fun onSubmitted() {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                // The finally block always resets the flag, whether the load succeeds or throws.
                mutableUiData.update { it.copy(isOnSubmittedOnProgress = true) }
                val quareLinState = quareLinStateRepo.loadQuareLinState()
                // With created true and finished true the result is GoToCompleteAll. With created
                // true and finished false it is GoToComplete. With created false the result is
                // always Quit, whatever the finished flag holds.
                mutableSideEffect.value = when {
                    quareLinState.isWelcomeMessageCreated && quareLinState.isAllFinished -> {
                        QuareLinWelcomeMessageEditorSideEffect.GoToCompleteAll
                    }

                    quareLinState.isWelcomeMessageCreated && quareLinState.isAllFinished.not() -> {
                        QuareLinWelcomeMessageEditorSideEffect.GoToComplete
                    }

                    else -> {
                        QuareLinWelcomeMessageEditorSideEffect.Quit
                    }
                }
            } catch (e: Exception) {
                // Any exception other than ValrezaApiErrorException emits an Error with a null
                // message. Sending the error event does not change the side effect, so no
                // navigation happens.
                emitErrorEvent((e as? ValrezaApiErrorException)?.apiError?.desc)
                e.logThrowable(getTag())
            } finally {
                mutableUiData.update { it.copy(isOnSubmittedOnProgress = false) }
            }
        }
    }

    private fun emitErrorEvent(msg: String?) {
        mutableUiMessageEvent.value = DefaultUiStateMessageEvent.Error(msg)
    }

    /**
     * Every intent goes to the editor state; results come back through the observers started in
     * init.
     */
    override fun onIntent(intent: WelcomeMessageEditorUiIntent) {
        editorState.onIntent(intent)
    }

    /**
     * Clearing to null matters because a StateFlow skips a value equal to its current one, so an
     * identical effect could not be delivered twice otherwise.
     */
    override fun setSideEffectHandled() {
        mutableSideEffect.value = null
    }

    override fun setMessageEventHandled() {
        mutableUiMessageEvent.value = null
    }

    /**
     * These keys are where the saved state handle stores the text and media, so renaming them
     * drops values saved under the old names.
     */
    companion object {
        const val WELCOME_MESSAGE_TEXT_KEY = "welcomeMessageText"
        const val WELCOME_MESSAGE_MEDIA_KEY = "welcomeMessageMedia"
    }
}
