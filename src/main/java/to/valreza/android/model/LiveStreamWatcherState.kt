package to.valreza.android.model

import com.squareup.moshi.Json

/**
 * Watcher states whose Json names equal their id strings, so the serialized form and id agree.
 */
enum class LiveStreamWatcherState(val id: String) {
    @Json(name = "joined") JOINED("joined"),
    @Json(name = "observing") OBSERVING("observing"),
    @Json(name = "left") LEFT("left")
}
