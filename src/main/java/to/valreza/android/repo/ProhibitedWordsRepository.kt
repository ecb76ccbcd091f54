/*
 * Caches the list of prohibited words fetched from the API, finds those words in text, and reports
 * uses of them back to the API. The first LiveData request or getProhibitedWords call triggers
 * syncProhibitedWords, which fetches the list under a mutex, stores it in the field and posts it
 * to the LiveData. findProhibitedWords returns null until that first fetch has finished.
 * getOrCreate must run before requireInstance.
 */
package to.valreza.android.repo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.ReportProhibitedWordUseRequest
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart
import kotlin.text.Regex
import kotlin.text.RegexOption

class ProhibitedWordsRepository(private val valrezaRepo: ValrezaRepository) {

    private val api = ValrezaApi.getInstance()

    private val mutex = kotlinx.coroutines.sync.Mutex()

    private var prohibitedWords: List<String>? = null

    internal val prohibitedWordsLive = MutableLiveData<List<String>>(emptyList())

    fun getProhibitedWordsLive(): LiveData<List<String>> {
        // Each call made while the cache is still null launches its own fetch; the mutex makes
        // those fetches run one at a time.
        if (prohibitedWords == null) {
            CoroutineScope(Dispatchers.IO).valrezaLaunchWithStart {
                syncProhibitedWords()
            }
        }
        return prohibitedWordsLive
    }

    suspend fun getProhibitedWords(): List<String> {
        // Once the list is cached, it is returned without another fetch.
        return prohibitedWords ?: syncProhibitedWords()
    }

    fun reportWordUses(reportMutex: Mutex, reportWordSet: MutableSet<String>, words: List<String>) {
        CoroutineScope(Dispatchers.IO).valrezaLaunchWithStart {
            reportWordUsesSuspend(reportMutex, reportWordSet, words)
        }
    }

    private suspend fun reportWordUsesSuspend(reportMutex: Mutex, reportWordSet: MutableSet<String>, words: List<String>) {
        // The caller owns reportMutex and reportWordSet; the lock keeps the set consistent when
        // reports overlap.
        reportMutex.withLock {
            // Iterates over a copy, so the caller's list can change without disturbing the loop.
            for (word in words.toList()) {
                if (!reportWordSet.contains(word)) {
                    Log.d(TAG, "reportWordUses, word: $word")
                    try {
                        val rreq = ReportProhibitedWordUseRequest(word)
                        api.reportProhibitedWordUse(rreq)
                        // A word is recorded only after a successful API call, so a failed report
                        // is tried again on the next call.
                        reportWordSet.add(word)
                    } catch (e: ValrezaApiErrorException) {
                        Log.e(TAG, "reportWordUses failed, api", e)
                    } catch (e: Exception) {
                        Log.e(TAG, "reportWordUses failed", e)
                        ValrezaSentry.capture(e)
                    }
                } else {
                    Log.d(TAG, "reportWordUses, already reported, word: $word")
                }
            }
        }
    }

    private suspend fun syncProhibitedWords(): List<String> {
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                val r = api.fetchProhibitedWords()
                val words = r.prohibitedWords
                Log.d(TAG, "syncProhibitedWords, count: ${words.size}")
                prohibitedWords = words
                prohibitedWordsLive.postValue(words)
                return@withLock words
            }
        }
    }

    // null => prohibited words not initialized yet
    fun findProhibitedWords(text: String): List<String>? {
        // A local copy lets the null check hold even if another thread replaces the field
        // meanwhile.
        val prohibitedWords = prohibitedWords

        if (prohibitedWords != null) {
            return prohibitedWords.map { prohibitedWord ->
                val regex = Regex(prohibitedWord, setOf(RegexOption.IGNORE_CASE, RegexOption.LITERAL))
                return@map regex.findAll(text).toList()
            }.flatten().map { it.value }.toList()
        }

        return null
    }

    companion object {

        const val TAG = "ProhibitedWordsRepo"

        @Volatile
        private var instance: ProhibitedWordsRepository? = null

        fun requireInstance(): ProhibitedWordsRepository {
            return instance ?: throw IllegalStateException("not initialized")
        }

        fun getOrCreate(valrezaRepo: ValrezaRepository): ProhibitedWordsRepository {
            // Double-checked locking on the volatile field creates one instance; once it exists, a
            // later valrezaRepo argument is ignored.
            return instance ?: synchronized(this) {
                instance ?: ProhibitedWordsRepository(valrezaRepo).also { instance = it }
            }
        }

    }

}
