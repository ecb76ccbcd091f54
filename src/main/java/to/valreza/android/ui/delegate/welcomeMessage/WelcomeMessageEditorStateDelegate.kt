/*
 * Builds a welcome-message editor state tied to a caller's coroutine scope. Creating the state
 * starts a load that fetches the stored message config and the creator's welcome info in parallel
 * on the IO dispatcher. The results then seed the editable text field and the UI data flow. Values
 * held in the ValueAccessor holders take precedence over the loaded ones.
 */
package to.valreza.android.ui.delegate.welcomeMessage

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.di.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import accessor.ValueAccessor
import to.valreza.android.api.model.UploadType
import to.valreza.android.api.model.UploadedMedia
import to.valreza.android.data.model.setting.welcomeMessage.WelcomeMessageConfig
import to.valreza.android.model.WelcomeMessageMediaConfig
import to.valreza.android.repo.UploadRepository
import to.valreza.android.repo.quareLin.QuareLinInfoRepository
import to.valreza.android.repo.setting.WelcomeMessageRepository
import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorState
import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorUiData

class WelcomeMessageEditorStateDelegate @Inject constructor(
    @ApplicationContext private val context: Context,
    @IoDispatcher internal val ioDispatcher: CoroutineDispatcher,
    private val welcomeMessageRepo: WelcomeMessageRepository,
    private val quareLinInfoRepo: QuareLinInfoRepository,
) {
    private val uploadRepo by lazy { UploadRepository() }

    /**
     * The editor state's stored text and media: the loads below prefer them, and update sends
     * them. loadedConfig is the server's config from the last load, whose payload update resends
     * while the stored media is unchanged.
     */
    private var messageTextRef: ValueAccessor<String?>? = null
    private var mediaConfigRef: ValueAccessor<WelcomeMessageMediaConfig?>? = null
    private var loadedConfig: WelcomeMessageConfig? = null

    /**
     * Builds the editor state over the caller's stored text and media (a SavedStateHandle in the
     * view models); it loads, edits and submits through this delegate.
     */
    fun createEditorState(
        scope: CoroutineScope,
        storedMessageState: ValueAccessor<String>,
        storedMedia: ValueAccessor<WelcomeMessageMediaConfig>,
    ): WelcomeMessageEditorState = editorStateOf(scope, storedMessageState.orNullable(), storedMedia.orNullable())

    private fun editorStateOf(
        scope: CoroutineScope,
        messageText: ValueAccessor<String?>,
        mediaConfig: ValueAccessor<WelcomeMessageMediaConfig?>,
    ): WelcomeMessageEditorState {
        messageTextRef = messageText
        mediaConfigRef = mediaConfig
        return WelcomeMessageEditorStateImpl(scope, mediaConfig, messageText, this)
    }

    /**
     * The stored media, else the media of the server's config (which is kept for update).
     */
    suspend fun loadWelcomeMediaMessage(): WelcomeMessageMediaConfig? {
        val config = welcomeMessageRepo.getWelcomeMessageConfig()
        loadedConfig = config
        return mediaConfigRef?.get() ?: config.media
    }

    /**
     * The stored text, else the default message until a welcome message has been created, else the
     * server's text.
     */
    suspend fun loadWelcomeTextMessage(): String? {
        val quareLinInfo = quareLinInfoRepo.getQuareLinWelcomeMessageInfo()
        return messageTextRef?.get()
            ?: if (!quareLinInfo.isWelcomeMessageCreated) quareLinInfo.defaultMessage else loadedConfig?.messageText
    }

    /**
     * Saves the stored text and media: a picked image or video is resized and uploaded first, the
     * server's own media goes back as its loaded payload, and Empty sends no media. A save the
     * server does not confirm throws.
     */
    suspend fun update() = withContext(ioDispatcher) {
        val media = mediaConfigRef?.get()
        val uploadFile = when (media) {
            is WelcomeMessageMediaConfig.LocalImage ->
                uploadRepo.generateImageFiles(context, media.media.uri).resized
            is WelcomeMessageMediaConfig.LocalVideo ->
                uploadRepo.generateVideoFiles(context, media.media.uri, null, false).resized
            else -> null
        }
        val upload = uploadFile?.let {
            UploadedMedia(uploadRepo.uploadFile(UploadType.WELCOMEMSG, it.file, it.fileType), it.fileType, it.file.length())
        }
        val payload = if (media is WelcomeMessageMediaConfig.RemoteImage || media is WelcomeMessageMediaConfig.RemoteVideo) {
            loadedConfig?.mediaPayload
        } else {
            null
        }
        check(welcomeMessageRepo.updateWelcomeMessage(messageTextRef?.get().orEmpty(), payload, upload)) {
            "welcome message not saved"
        }
    }

    /**
     * Every call builds a separate state and starts its own load, so two calls fetch twice.
     */
    operator fun invoke(
        viewModelScope: CoroutineScope,
        savedWelcomeMessageText: ValueAccessor<String>,
        savedWelcomeMessageMedia: ValueAccessor<WelcomeMessageMediaConfig?>,
    ): WelcomeMessageEditorState = object : WelcomeMessageEditorState by editorStateOf(
        viewModelScope, savedWelcomeMessageText.orNullable(), savedWelcomeMessageMedia,
    ) {
        // Stays empty until the load finishes, so the field shows blank text meanwhile.
        private val messageTextState = mutableStateOf(TextFieldValue())
        private val uiDataFlow = MutableStateFlow(WelcomeMessageEditorUiData())

        init {
            // The load runs in viewModelScope, so cancelling that scope before both results arrive
            // leaves the state unset.
            viewModelScope.launch { loadData() }
        }

        private suspend fun loadData() = withContext(ioDispatcher) {
            // Load data coroutines
            val configDeferred = async { welcomeMessageRepo.getWelcomeMessageConfig() }
            // If either request throws, withContext fails and neither the field nor the flow is
            // updated.
            val quareLinInfoDeferred = async { quareLinInfoRepo.getQuareLinWelcomeMessageInfo() }

            // Await results
            val loadedConfig = configDeferred.await()
            val quareLinInfo = quareLinInfoDeferred.await()

            // A saved text wins; otherwise the default message until a welcome message has been created
            val initialMessageText: String = savedWelcomeMessageText.get()
                ?: if (!quareLinInfo.isWelcomeMessageCreated) {
                    quareLinInfo.defaultMessage
                } else {
                    loadedConfig.messageText
                }

            messageTextState.value = TextFieldValue(initialMessageText)
            // The UI data keeps the loaded text even when the field shows saved or default text.
            // Media prefers the saved value, while mediaPayload always comes from the config.
            uiDataFlow.update {
                it.copy(
                    initialLoadedWelcomeMessageText = loadedConfig.messageText,
                    initialLoadedMediaPayload = loadedConfig.mediaPayload,
                    media = savedWelcomeMessageMedia.get() ?: loadedConfig.media,
                )
            }
        }
    }
}

/**
 * Lets a holder of nullable values write through to an accessor of non-null ones; writing null
 * leaves the stored value as it is.
 */
private fun <T : Any> ValueAccessor<T>.orNullable(): ValueAccessor<T?> = object : ValueAccessor<T?> {
    override fun get(): T? = this@orNullable.get()

    override fun set(value: T?) {
        value?.let(this@orNullable::set)
    }
}
