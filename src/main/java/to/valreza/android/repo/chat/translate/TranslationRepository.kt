/*
 * Declares batch translation into a list of strings and translation of one text into a target.
 */
package to.valreza.android.repo.chat.translate

import to.valreza.android.api.model.TextListTranslateRequest

interface TranslationRepository {
    suspend fun getTranslatedTexts(request: TextListTranslateRequest): List<String>
    suspend fun getTranslatedText(text: String, target: String): String
}
