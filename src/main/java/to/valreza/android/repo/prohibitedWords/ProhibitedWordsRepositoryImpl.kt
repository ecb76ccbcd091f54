/*
 * Fetches the prohibited-word list and reports word use through the shared API client, running
 * each call on the injected I/O dispatcher. Reporting drops duplicates from the input, skips words
 * already in the reported set, and sends one request per remaining word under the mutex. A failure
 * is logged rather than thrown.
 */
package to.valreza.android.repo.prohibitedWords

import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.ReportProhibitedWordUseRequest
import to.valreza.android.data.model.prohibitedWords.ProhibitedWords
import to.valreza.android.utils.getTag
import to.valreza.android.utils.logResult

class ProhibitedWordsRepositoryImpl @Inject constructor(
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
) : ProhibitedWordsRepository2 {

    private val dispatcher = ioDispatcher
    private val api = ValrezaApi.getInstance()
    private val mutex = Mutex()
    // Words already reported successfully; each is reported at most once.
    private val reportedWords = mutableSetOf<String>()

    override suspend fun getProhibitedWords(): ProhibitedWords {
        return withContext(dispatcher) {
            val response = api.fetchProhibitedWords()
            ProhibitedWords(
                response.prohibitedWords
            )
        }
    }

    override suspend fun reportUsedProhibitedWords(words: List<String>) {
        withContext(dispatcher) {
            // distinct() keeps a single call from sending the same word twice.
            words.distinct().forEach { word ->
                if (word !in reportedWords) {
                    mutex.withLock {
                        runCatching {
                            api.reportProhibitedWordUse(ReportProhibitedWordUseRequest(word))
                            // Reached only when the request did not throw, so a failed word stays
                            // unrecorded and is sent again on a later call.
                            reportedWords.add(word)
                        }.logResult(getTag(this))
                    }
                }
            }
        }
    }
}
