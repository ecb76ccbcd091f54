/*
 * Models the JSON body listing banned watchers. Both lists default to null when the keys are
 * absent, but both must be present to build a LiveAblyMessage.BannedWatchers.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.model.LiveAblyMessage

@JsonClass(generateAdapter = true)
data class LiveBannedWatchersAblyResponse(
    @Json(name = "bannedUids") val bannedUidList: List<String>? = null,
    @Json(name = "blacklist") val bannedAgoraUidList: List<Int>? = null,
) {
    /**
     * Throws IllegalStateException if either list is null, so the returned message never holds a
     * missing list.
     */
    fun toBannedWatchers(): LiveAblyMessage.BannedWatchers {
        return LiveAblyMessage.BannedWatchers(
            bannedUidList ?: error("invalid bannedUidList"),
            bannedAgoraUidList ?: error("invalid bannedAgoraUidList"),
        )
    }
}
