/*
 * Loads the stored welcome message through the delegate, copies it into the two ValueHolders and
 * the UI data, then keeps the text field and the UI data in step. UI intents arrive through
 * onIntent and either emit a one-shot side effect, replace the media or text, or start a submit
 * through the delegate. WelcomeMessageEditorUiData is the single mutable source and is mapped into
 * uiState. Side effects and error events stay in their StateFlows until the UI clears them with
 * the two handled methods.
 */
package to.valreza.android.ui.delegate.welcomeMessage

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.TextFieldValue
import accessor.ValueAccessor
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import logging.AppLogger
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.WelcomeMessageMediaConfig
import to.valreza.android.ui.model.media.SelectedMedia
import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorSideEffect
import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorState
import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorUiData
import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorUiIntent
import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorUiState
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.logThrowable

internal class WelcomeMessageEditorStateImpl(
    private val scope: CoroutineScope,
    private val mediaConfigRef: ValueAccessor<WelcomeMessageMediaConfig?>,
    private val messageTextRef: ValueAccessor<String?>,
    private val delegate: WelcomeMessageEditorStateDelegate
) : WelcomeMessageEditorState {
    private val messageTextState = mutableStateOf(TextFieldValue(""))
    override val messageTextInput: State<TextFieldValue> = messageTextState

    /**
     * Every write goes through update, so writes from the IO loading job and the Main text
     * observer never overwrite each other's fields.
     */
    private val uiDataFlow = MutableStateFlow(WelcomeMessageEditorUiData())
    /**
     * Started eagerly in scope, so the state exists before anyone collects it; it reads the
     * default WelcomeMessageEditorUiState until the first mapped value arrives.
     */
    override val uiState: StateFlow<WelcomeMessageEditorUiState> =
        uiDataFlow.map { it.toUiState() }
            .stateIn(scope, SharingStarted.Eagerly, WelcomeMessageEditorUiState())

    /**
     * Holds at most one pending side effect; a new one replaces an unhandled one, and it stays set
     * until setSideEffectHandled clears it to null.
     */
    private val sideEffectFlow = MutableStateFlow<WelcomeMessageEditorSideEffect?>(null)
    override val sideEffect: StateFlow<WelcomeMessageEditorSideEffect?> =
        sideEffectFlow.asStateFlow()

    /**
     * Works like the side effect flow: the latest error event is kept until setMessageEventHandled
     * clears it.
     */
    private val messageEventFlow = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    override val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?> =
        messageEventFlow.asStateFlow()

    private val submitJob = AtomicReference<Job?>(null)

    init {
        initialize()
    }

    private fun initMessageInputObserver() {
        // snapshotFlow emits the current value first and then each distinct change, so typing "Hi"
        // ends with uiData.messageText equal to "Hi".
        val messageInputFlow = snapshotFlow { messageTextInput.value }
            .onEach { value ->
                uiDataFlow.update { it.copy(messageTextInput = value.text) }
            }
            .flowOn(Dispatchers.Main)
        messageInputFlow.valrezaLaunchIn(scope = scope)
    }

    fun initialize() {
        scope.valrezaLaunch(delegate.ioDispatcher) {
            try {
                // isLoading stays true for the whole load, and the finally block resets it whether
                // loading succeeds or throws.
                uiDataFlow.update { it.copy(isLoadDataOnProgress = true) }
                loadData()
                // Text changes are only observed once the stored message has been loaded
                initMessageInputObserver()
            } catch (e: Exception) {
                // Only ValrezaApiErrorException supplies a description; any other exception posts an
                // Error with a null message, and the text observer is then never started.
                postError((e as? ValrezaApiErrorException)?.apiError?.desc)
                e.logThrowable(getTag())
            } finally {
                uiDataFlow.update { it.copy(isLoadDataOnProgress = false) }
            }
        }
    }

    private suspend fun loadData() {
        coroutineScope {
            // The media config is fetched before the text, and both holders are set before the UI
            // data is updated.
            val config = delegate.loadWelcomeMediaMessage()
            val text = delegate.loadWelcomeTextMessage()
            mediaConfigRef.set(config)
            messageTextRef.set(text)
            uiDataFlow.update {
                it.copy(
                    initialLoadedWelcomeMessageText = text.orEmpty(),
                    media = config
                )
            }
            // This seeds the field last, so the observer started afterwards sees the loaded text
            // as its first value; a null text becomes an empty field.
            messageTextState.value = TextFieldValue(text.orEmpty())
        }
    }

    private fun emitSelectMediaFromAlbum() {
        sideEffectFlow.value = WelcomeMessageEditorSideEffect.OpenMediaSelectCropper.SelectMediaFromAlbum
    }

    private fun emitTakePhoto() {
        sideEffectFlow.value = WelcomeMessageEditorSideEffect.OpenMediaSelectCropper.TakePhoto
    }

    private fun onMessageTextChanged(value: TextFieldValue) {
        AppLogger.log("onMessageTextChanged, text: ${value.text}")
        // Only the Compose state and the holder change here; uiData.messageText follows through
        // the snapshot observer, which runs only after loading has succeeded.
        messageTextState.value = value
        messageTextRef.set(value.text)
    }

    private fun onSelectedMedia(media: SelectedMedia) {
        // Image maps to LocalImage and Video to LocalVideo; any other kind returns early, leaving
        // the UI data and the holder unchanged.
        val config: WelcomeMessageMediaConfig = when (media) {
            is SelectedMedia.Image -> WelcomeMessageMediaConfig.LocalImage(media)
            is SelectedMedia.Video -> WelcomeMessageMediaConfig.LocalVideo(media)
            else -> null
        } ?: return
        uiDataFlow.update {
            it.copy(media = config)
        }
        mediaConfigRef.set(config)
    }

    override fun onIntent(intent: WelcomeMessageEditorUiIntent) {
        when (intent) {
            is WelcomeMessageEditorUiIntent.OnClickSelectMediaDialogCamera -> {
                emitTakePhoto()
            }
            is WelcomeMessageEditorUiIntent.OnClickSelectMediaDialogAlbum -> {
                emitSelectMediaFromAlbum()
            }
            is WelcomeMessageEditorUiIntent.OnSelectedLocalMedia -> {
                onSelectedMedia(intent.media)
            }
            is WelcomeMessageEditorUiIntent.OnMessageTextChanged -> {
                onMessageTextChanged(intent.value)
            }
            is WelcomeMessageEditorUiIntent.Submit -> {
                submit()
            }
        }
    }

    fun submit() {
        // A call while a recorded job is still active does nothing; otherwise it launches a new
        // delegate.update job on the IO dispatcher, with isSubmitOnProgress true while it runs;
        // a save that succeeds emits OnSubmitted.
        if (submitJob.get()?.isActive == true) return
        val newJob = scope.valrezaLaunch(delegate.ioDispatcher) {
            try {
                uiDataFlow.update { it.copy(isSubmitOnProgress = true) }
                delegate.update()
                sideEffectFlow.value = WelcomeMessageEditorSideEffect.OnSubmitted
            } catch (e: Exception) {
                postError((e as? ValrezaApiErrorException)?.apiError?.desc)
                e.logThrowable(getTag())
            } finally {
                uiDataFlow.update { it.copy(isSubmitOnProgress = false) }
                // Clearing the record in finally lets the next submit be recorded, whether this
                // one succeeded or failed.
                submitJob.set(null)
            }
        }
        // This records the job so that further calls are ignored while it is active.
        submitJob.set(newJob)
    }

    private fun postError(message: String?) {
        // Replaces any error event the UI has not yet handled.
        messageEventFlow.value = DefaultUiStateMessageEvent.Error(message)
    }

    override fun setMessageEventHandled() {
        messageEventFlow.value = null
    }

    override fun setSideEffectHandled() {
        sideEffectFlow.value = null
    }
}
