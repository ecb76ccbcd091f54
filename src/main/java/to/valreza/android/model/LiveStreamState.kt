/*
 * Three constants whose Moshi JSON names equal their id strings, e.g. STARTED as "started".
 */
package to.valreza.android.model

import com.squareup.moshi.Json

enum class LiveStreamState(val id: String) {
    @Json(name = "ready")
    READY("ready"),

    @Json(name = "started")
    STARTED("started"),

    @Json(name = "stopped")
    STOPPED("stopped"),
}
