/*
 * Keeps one ScreeningInfo record, stored as JSON under the "ScreeningInfo" key of the key-value
 * table, and lets callers read it once, observe it as a Flow or LiveData, or filter uid lists
 * against its screeningUids. Every read path decodes the stored JSON and falls back to an info
 * with an empty list when no row or no decoded value comes back. setScreeningInfo is the only
 * writer: it stores the new value only when it differs, posts it to screeningInfoData, and then
 * mirrors the uid list into the channel table. initialize must run before getInstance.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import to.valreza.android.model.KeyValue
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ignoreNull
import to.valreza.android.utils.Log
import to.valreza.android.utils.onChanged

class ScreeningRepository private constructor(
    repository: ValrezaRepository
) {
    private val repository: ValrezaRepository = repository
    /**
     * Fed only by setScreeningInfo and never by database reads, so screeningInfoData reflects the
     * last value set in this process.
     */
    private val mutableScreeningInfo: MutableLiveData<ScreeningInfo?> = MutableLiveData(null)
    val screeningInfoData: LiveData<ScreeningInfo> = mutableScreeningInfo.ignoreNull().map { it!! }

    @Deprecated(
        "Replaced by getScreeningInfoLive",
        ReplaceWith("ScreeningRepository.getScreeningInfoLive()", "to.valreza.android.repo.ScreeningRepository")
    )
    suspend fun getScreeningInfo(): ScreeningInfo {
        return withContext(Dispatchers.IO) {
            val json = repository.db.keyValueDao()
                .findKeyValue("ScreeningInfo")
                ?.let { it.valueJson }
            JsonUtils.fromJson2(json, ScreeningInfo::class.java)
                ?: ScreeningInfo(emptyList(), true, false)
        }
    }

    fun getScreeningInfoFlow(): Flow<ScreeningInfo> {
        return repository.db.keyValueDao().observeKeyValue("ScreeningInfo")
            .map { keyValue -> keyValue?.let { JsonUtils.fromJson2(it.valueJson, ScreeningInfo::class.java) } }
            .map { it ?: ScreeningInfo(emptyList(), true, false) }
            .distinctUntilChanged { old, new -> old.isSame(new) }
    }

    fun getScreeningInfoLive(): LiveData<ScreeningInfo> {
        return repository.db.keyValueDao()
            .observeLiveKeyValue("ScreeningInfo")
            .map { keyValue -> keyValue?.let { JsonUtils.fromJson2(it.valueJson, ScreeningInfo::class.java) } }
            .map { it ?: ScreeningInfo(emptyList(), true, false) }
            .onChanged()
    }

    /**
     * A null result means the stored info has no uid list, as setScreeningInfo writes when called
     * without uids; the fallback info carries an empty list instead.
     */
    private suspend fun getScreeningUidList(): List<String>? {
        val screeningInfo = getScreeningInfo()
        val screeningUids = screeningInfo.screeningUids
        Log.debug(TAG, "get screeningUids, list: $screeningUids")
        return screeningUids
    }

    /**
     * Keeps only the uids present in the stored list, in input order with duplicates kept, and
     * logs the dropped ones. Example: stored [a, b] and input [a, c, a] return [a, a] and log [c].
     * With no stored list, the input comes back unchanged.
     */
    suspend fun screening(uidList: List<String>): List<String> {
        val screeningList: List<String>? = getScreeningUidList()
        if (screeningList == null)
            return uidList

        val screened = uidList.filterNot { it in screeningList }
        if (screened.isNotEmpty()) {
            Log.debug(TAG, "screened: $screened")
        }
        return uidList.filter { it in screeningList }
    }

    /**
     * Same rule as screening for arbitrary items, keyed by uidSelector, which may run up to three
     * times per item.
     */
    suspend fun <T> screeningBy(list: List<T>, uidSelector: (T) -> String): List<T> {
        val screeningList = getScreeningUidList()
        if (screeningList == null)
            return list

        val screeningUids = list.filterNot { uidSelector(it) in screeningList }
        if (screeningUids.isNotEmpty()) {
            val screenedUid = screeningUids.map { uidSelector(it) }
            Log.debug(TAG, "screened uid: $screenedUid")
        }
        return list.filter { uidSelector(it) in screeningList }
    }

    /**
     * With uids the info is built as (copy, true, false); with only isAuthentic = true it is
     * (null, false, true); with no arguments it is (null, false, false).
     */
    suspend fun setScreeningInfo(uids: List<String>? = null, isAuthentic: Boolean? = null) {
        val newInfo = ScreeningInfo(
            uids?.toList(),
            uids != null,
            uids == null && isAuthentic == true,
        )
        val current = repository.db.keyValueDao()
            .findKeyValue("ScreeningInfo")
            ?.let { it.valueJson }
            .let { JsonUtils.fromJson2(it, ScreeningInfo::class.java) }
        if (current != null && current.isSame(newInfo)) {
            // Stored value is unchanged; skip the write but still publish and sync channels
            Log.info(TAG, "skip set, equal screeningInfo")
        } else {
            repository.db.keyValueDao().replaceKeyValue(
                KeyValue(
                    "ScreeningInfo",
                    JsonUtils.moshi.adapter(ScreeningInfo::class.java).toJson(newInfo)
                )
            )
            Log.info(TAG, "set screeningInfo: ${newInfo}")
        }
        // Posted even when the write was skipped, so observers still receive the value.
        mutableScreeningInfo.postValue(newInfo)

        val isCleared: Boolean
        // A null list clears the screening channels, while any non-null list, including an empty
        // one, replaces them.
        if (newInfo.screeningUids != null) {
            repository.db.channelDao().updateScreenedChannels(newInfo.screeningUids)
            isCleared = false
        } else {
            repository.db.channelDao().resetScreening()
            isCleared = true
        }
        Log.info(TAG, "update screeningChannels, isCleared: $isCleared")
    }

    companion object {
        const val TAG = "ScreeningRepo"

        @Volatile
        internal var instance: ScreeningRepository? = null

        fun getInstance(): ScreeningRepository {
            return instance ?: throw IllegalStateException("Repository Not Initialized")
        }

        fun initialize(valrezaRepo: ValrezaRepository): ScreeningRepository {
            // Double-checked locking on the @Volatile field builds a single instance under
            // concurrent calls; later calls return it and ignore their argument.
            return instance ?: synchronized(this) {
                instance ?: ScreeningRepository(valrezaRepo).also { instance = it }
            }
        }
    }
}
