/*
 * Pairs a required ban type with a duration, both as JSON strings.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BanLiveStreamWatcherRequest(
    val banType: String,
    val duration: String
)
