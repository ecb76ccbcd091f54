/*
 * Keeps one shared, lazily loaded emoticon group list and exposes it as LiveData, either whole or
 * as one item's image URL. Each mapped view starts a fetch when it sees the stored list still
 * null. The fetch runs on the IO dispatcher and posts its result, which re-runs every mapping. A
 * single job field prevents overlapping fetches, and a failed fetch leaves the list null so a
 * later null mapping retries.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.EmoticonGroup
import to.valreza.android.api.model.EmoticonItem
import to.valreza.android.utils.Log
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunchWithStart

class EmoticonRepository private constructor(private val valrezaRepository: ValrezaRepository) {
    private val api: ValrezaApi = ValrezaApi.getInstance()

    /**
     * Null means not loaded yet or the last fetch failed, and the mappings treat it as the signal
     * to fetch.
     */
    private val groupListLive = MutableLiveData<List<EmoticonGroup>?>(null)

    /**
     * Non-null while a fetch runs; it is checked and set under the lock on groupListLive so racing
     * callers do not both start one.
     */
    private var syncJob: Job? = null

    /**
     * Null if no group has groupId or that group has no matching entity; with duplicate ids the
     * first match wins.
     */
    fun findEmoticon(
        list: List<EmoticonGroup>,
        groupId: String,
        entityId: String
    ): EmoticonItem? =
        list.firstOrNull { group ->
            group.groupId == groupId
        }?.entities?.firstOrNull { item ->
            item.entityId == entityId
        }


    fun getEmoticonGroupListLive(): LiveData<List<EmoticonGroup>?> {
        return groupListLive.map { list ->
            if (null == list) {
                syncEmoticonGroups()
            }
            list
        }

    }

    // The group list for screens that take no null: empty until the groups load
    fun getEmoticonGroupsLiveData(): LiveData<List<EmoticonGroup>> =
        getEmoticonGroupListLive().map { it.orEmpty() }

    fun getEmoticonImageUrlLive(groupId: String, entityId: String): LiveData<String?> {
        return groupListLive.map { list ->
            if (list == null) {
                syncEmoticonGroups()
            }
            // Stays null until the list loads, and also when the ids match nothing.
            list?.let { findEmoticon(it, groupId, entityId)?.localizedImageUrl }
        }
    }

    fun syncEmoticonGroups() {
        synchronized(groupListLive) {
            Log.verbose(TAG, "syncEmoticonGroups, sync start")
            if (syncJob?.isActive != true) {
                syncJob = createScope(Dispatchers.IO).valrezaLaunchWithStart {
                    try {
                        // postValue is used because this runs off the main thread; only
                        // ValrezaApiErrorException is caught, leaving the list null.
                        groupListLive.postValue(api.fetchEmoticonList().emoticon)
                        Log.info(TAG, "syncEmoticonGroups, sync success")
                    } catch (e: ValrezaApiErrorException) {
                        Log.errorWithThrowable(TAG, "failed to sync emoticon", e)
                    } finally {
                        // Cleared in finally so a later call can start a new fetch after success
                        // or failure.
                        syncJob = null
                    }
                }
            } else {
                Log.verbose(TAG, "syncEmoticonGroups job exist")
            }
        }
    }

    companion object {
        const val TAG = "EmoticonRepo"

        @Volatile
        private var instance: EmoticonRepository? = null

        @Suppress("unused")
        fun getInstance(): EmoticonRepository =
            instance ?: throw IllegalStateException("repository not initialized")

        /**
         * Double-checked locking on the volatile instance; the first caller's ValrezaRepository is
         * kept and later arguments are ignored.
         */
        fun getOrCreate(valrezaRepo: ValrezaRepository): EmoticonRepository =
            instance ?: synchronized(this) {
                instance ?: EmoticonRepository(valrezaRepo).also {
                    this.instance = it
                }
            }
    }
}
