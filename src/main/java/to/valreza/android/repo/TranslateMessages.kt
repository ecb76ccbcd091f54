/*
 * Translates a batch of chat message sources into one locale, serving repeated texts from
 * translationCache and fetching the rest in a single API request. Results from both paths are
 * written to the chat message DAO, and any exception is logged and swallowed.
 */
package to.valreza.android.repo

import kotlinx.coroutines.Dispatchers
import to.valreza.android.api.model.ChatTranslateRequest
import to.valreza.android.model.ChatTranslation
import to.valreza.android.model.ChatTranslationSrc
import to.valreza.android.utils.Log
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunchWithStart

internal suspend fun ChatRepository.translateMessages(
    contentList: List<ChatTranslationSrc>,
    targetLocale: String
) {
    try {
        val cachedTranslations = ArrayList<ChatTranslation>()
        val uncachedSources = ArrayList<ChatTranslationSrc>()
        for (src in contentList) {
            // Sources without text are skipped entirely.
            val textToTranslate = src.textToTranslate ?: continue
            val cached: String? = translationCache[textToTranslate to targetLocale]
            if (cached != null) {
                cachedTranslations.add(ChatTranslation(src.cid, src.id, targetLocale, cached))
            } else if (textToTranslate.isBlank()) {
                continue
            } else {
                uncachedSources.add(src)
            }
        }
        if (cachedTranslations.isNotEmpty()) {
            // Cached results are stored in a separately launched IO coroutine, so this function
            // does not wait for that insert.
            createScope(Dispatchers.IO).valrezaLaunchWithStart {
                valrezaRepository.db.chatMessageDao().insertTranslations(cachedTranslations)
            }
        }
        Log.debug("ChatRepo", "translation required size : ${uncachedSources.size}")
        if (uncachedSources.isEmpty()) {
            return
        }
        val request = ChatTranslateRequest(uncachedSources.map {
            // Cannot be null, because sources with null text were skipped in the loop above.
            it.textToTranslate!!
        }, targetLocale)
        val resd: List<String?> = api.fetchTranslatedTexts(request)
        // Null results become empty strings, which are then cached and stored like real
        // translations.
        val translatedTexts: List<String> = resd.map { it ?: "" }
        val dao = valrezaRepository.db.chatMessageDao()
        val translations: ArrayList<ChatTranslation> = ArrayList<ChatTranslation>()
        // Results are paired with sources by position, and zip stops at the shorter list, so the
        // response must follow request order.
        for ((src, text) in uncachedSources.zip(translatedTexts)) {
            val textToTranslate = src.textToTranslate!!
            translationCache.put(textToTranslate to targetLocale, text)
            translations.add(ChatTranslation(src.cid, src.id, targetLocale, text))
        }
        dao.insertTranslations(translations)
    } catch (e: Exception) {
        Log.errorWithThrowable("ChatRepo", "failed to translate text", e)
    }
}
