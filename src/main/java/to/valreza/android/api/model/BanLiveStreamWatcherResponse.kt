/*
 * Wraps the single ban item returned in the banItem JSON field.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BanLiveStreamWatcherResponse(
    val banItem: LiveStreamBanItemResponse
)
