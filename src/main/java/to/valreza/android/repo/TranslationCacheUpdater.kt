/*
 * Passes a chat translation through unchanged while keeping the repository in step with it, either
 * by requesting a missing translation or by caching a present one.
 */
package to.valreza.android.repo

import to.valreza.android.model.ChatTranslation
import to.valreza.android.model.ChatTranslationSrc

internal class TranslationCacheUpdater(
    private val content: ChatTranslationSrc,
    private val repository: ChatRepository,
    private val targetLocale: String
) : (ChatTranslation?) -> ChatTranslation? {
    override fun invoke(translation: ChatTranslation?): ChatTranslation? {
        val textToTranslate = content.textToTranslate
        // Null source text skips both the request and the caching.
        if (textToTranslate != null) {
            if (translation == null && textToTranslate.isNotEmpty()) {
                // Empty text is never sent for translation.
                repository.requestTranslation(content, targetLocale)
            }
            // The cache key pairs the source text with the locale, so the same text in another
            // locale is a separate entry.
            translation?.translation?.let { it ->
                repository.translationCache.put(textToTranslate to targetLocale, it)
            }
        }
        return translation
    }
}
