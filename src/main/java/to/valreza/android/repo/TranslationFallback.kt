/*
 * Returns the translated text when present, otherwise the original source text, which may itself
 * be null.
 */
package to.valreza.android.repo

import to.valreza.android.model.ChatTranslation
import to.valreza.android.model.ChatTranslationSrc

internal class TranslationFallback(private val content: ChatTranslationSrc) :
    (ChatTranslation?) -> String? {
    override fun invoke(translation: ChatTranslation?): String? {
        return translation?.translation ?: content.textToTranslate
    }
}
