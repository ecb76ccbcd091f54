/*
 * Builds a welcome-message editor state tied to a caller's coroutine scope. Creating the state
 * starts a load that fetches the stored message config and the creator's welcome info in parallel
 * on the IO dispatcher. The results then seed the editable text field and the UI data flow. Values
 * held in the SavedValue holders take precedence over the loaded ones.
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
import state.SavedValue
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
     * Every call builds a separate state and starts its own load, so two calls fetch twice.
     */
    operator fun invoke(
        viewModelScope: CoroutineScope,
        savedWelcomeMessageText: SavedValue<String>,
        savedWelcomeMessageMedia: SavedValue<WelcomeMessageMediaConfig?>,
    ): WelcomeMessageEditorState = object : WelcomeMessageEditorState {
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
            val quareLinInfoDeferred = async { quareLinInfoRepo.getWelcomeMessageInfo() }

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
                    messageText = loadedConfig.messageText,
                    mediaPayload = loadedConfig.mediaPayload,
                    media = savedWelcomeMessageMedia.get() ?: loadedConfig.media,
                )
            }
        }
    }
}
