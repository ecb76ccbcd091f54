/*
 * Suspending contract for fetching prohibited words and reporting a list of used words.
 */
package to.valreza.android.repo.prohibitedWords

import to.valreza.android.data.model.prohibitedWords.ProhibitedWords

interface ProhibitedWordsRepository2 {
    suspend fun getProhibitedWords(): ProhibitedWords
    suspend fun reportUsedProhibitedWords(words: List<String>)
}
