/*
 * Translates a chat message into the signed-in user's locale on the injected scope and reports
 * each stage through onUpdated: Loading first, then Done with the translated text, or Error with
 * null.
 */
package to.valreza.android.ui.delegate.liveCast.chat

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import app.di.factory.ApplicationScope
import to.valreza.android.model.AuthUser
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.chat.translate.TranslationRepository
import to.valreza.android.ui.model.liveCast.chat.TranslatedMsg
import to.valreza.android.ui.model.liveCast.chat.TranslationState
import to.valreza.android.utils.valrezaLaunch

class CreateTranslatedMsgDelegate @Inject constructor(
    private val translationRepository: TranslationRepository,
    @ApplicationScope private val coroutineScope: CoroutineScope,
) {
    private val userLocale
        get() = (ValrezaRepository.getInstance().authUserLiveData.value as AuthUser?)?.locale

    /**
     * Returns at once, and the result arrives only through the callback, usually twice per call:
     * Loading, then Done or Error.
     */
    operator fun invoke(
        targetText: String,
        onUpdated: (TranslatedMsg) -> Unit,
    ) {
        coroutineScope.valrezaLaunch {
            runCatching {
                onUpdated(TranslatedMsg(TranslationState.Loading, null))
                // If there is no user or no locale, this throws, so runCatching turns it into the
                // Error update and the repository is never called.
                val fromLocale = userLocale
                    ?: throw Exception("FromUser Locale not found")
                translationRepository.getTranslatedText(targetText, fromLocale)
            }.onSuccess { translatedText ->
                onUpdated(
                    TranslatedMsg(TranslationState.Done, translatedText)
                )
            }.onFailure {
                onUpdated(TranslatedMsg(TranslationState.Error, null))
            }
        }
    }
}
