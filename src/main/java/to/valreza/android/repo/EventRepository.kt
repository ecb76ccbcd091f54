/*
 * Decides whether event dialogs and wall event stickers should be shown, based on hide-until
 * instants stored in the local database. Dialog hiding is stored as a JSON-encoded Instant in the
 * key-value table, keyed per event key. Sticker hiding is an EventVisibility row per event and
 * target user. In both cases, no stored instant or one already in the past means visible.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import to.valreza.android.api.ValrezaApi
import to.valreza.android.model.CurrentEvents
import to.valreza.android.model.EventVisibility
import to.valreza.android.model.KeyValue
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.valrezaLaunch

/**
 * 이벤트
 */
class EventRepository
private constructor(
        private val valrezaRepo: ValrezaRepository
) {

    companion object {
        const val TAG = "EventRepo"
        /**
         * Ignores leap days, giving 315,360,000 seconds, and serves as an effectively permanent
         * hide.
         */
        const val TEN_YEAR_IN_SECONDS = 10L * 365 * 24 * 60 * 60
        const val ONE_DAY_IN_SECONDS = 24L * 60 * 60

        @Volatile
        private var instance: EventRepository? = null

        fun getInstance(): EventRepository = instance ?: throw IllegalStateException("repository not initialized")

        /**
         * The unlocked read skips the monitor once an instance exists, and the re-check inside
         * synchronized stops two threads from both constructing one. Once an instance exists, a
         * later valrezaRepo argument is ignored.
         */
        fun getOrCreate(valrezaRepo: ValrezaRepository): EventRepository {
            instance?.let { return it }
            return synchronized(this) {
                instance ?: EventRepository(valrezaRepo).also { instance = it }
            }
        }
    }

    private val api = ValrezaApi.getInstance()

    suspend fun checkEventVisible(key: String): Boolean {
        return withContext(Default) {
            // If this yields null, the dialog counts as visible.
            val hideUntil = JsonUtils.fromJson2(
                    valrezaRepo.db.keyValueDao()
                            .findKeyValue(KeyValue.getKeyOfHideEventDialogUntil(key))
                            ?.valueJson,
                    Instant::class.java
            )

            hideUntil == null || hideUntil.isBefore(Instant.now())
        }
    }

    // The one-day hide row is written on the given scope and not awaited, so a read right after
    // may still see the sticker as visible.
    fun closeWallEventSticker(defaultScope: CoroutineScope, targetUid: String, eventId: String) {
        defaultScope.valrezaLaunch(Default) {
            insertEventVisibility(EventVisibility(eventId, targetUid, Instant.now().plusSeconds(ONE_DAY_IN_SECONDS)))
        }
    }

    suspend fun getCurrentEvents(): CurrentEvents {
        return withContext(Default) {
            api.fetchEventCurrent()
                    .toCurrentEvents(LocaleUtil.isKorean())
        }
    }

    private fun observeEventVisibility(eventId: String, targetUid: String): LiveData<EventVisibility?> {
        return valrezaRepo.db.eventVisibilityDao().observeVisibility(eventId, targetUid)
    }

    // Runs on the caller's dispatcher, unlike checkEventVisible, and applies the same null-or-past
    // rule as the LiveData version.
    suspend fun getWalEventStickerVisibility(targetUid: String, eventId: String): Boolean {
        val visibility = valrezaRepo.db.eventVisibilityDao().findVisibility(targetUid, eventId)
        val hideUntil = visibility?.hideUntil
        return hideUntil == null || hideUntil.isBefore(Instant.now())
    }

    fun getWallEventStickerVisible(targetUid: String, eventId: String): LiveData<Boolean> {
        // Re-evaluated only when the observed row emits, so a hideUntil passing by itself does not
        // turn this true.
        return observeEventVisibility(eventId, targetUid).map { visibility ->
            val now = Instant.now()
            val hideUntil = visibility?.hideUntil

            // 현재 시점이 특정 시간 전인지를 여부를 전달
            hideUntil == null || hideUntil.isBefore(now)
        }
    }

    suspend fun hideEvent(key: String) {
        setEventHideUntil(key, Instant.now().plusSeconds(TEN_YEAR_IN_SECONDS))
    }

    suspend fun setEventHideUntil(key: String, until: Instant) {
        withContext(Default) {
            val moshi = JsonUtils.moshi
            // Writes under the same key that checkEventVisible reads, serialized with Moshi's
            // Instant adapter.
            valrezaRepo.db.keyValueDao().replaceKeyValue(KeyValue(
                    KeyValue.getKeyOfHideEventDialogUntil(key),
                    moshi.adapter(Instant::class.java).toJson(until)
            ))
        }
    }

    private suspend fun insertEventVisibility(eventVisibility: EventVisibility) {
        valrezaRepo.db.eventVisibilityDao().insertVisibilities(
                listOf(eventVisibility)
        )
    }
}
