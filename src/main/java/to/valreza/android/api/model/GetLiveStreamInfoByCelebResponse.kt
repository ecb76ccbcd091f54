/*
 * Wraps an optional live stream item that defaults to null when absent.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetLiveStreamInfoByCelebResponse(
    val livestream: ActiveLiveStreamItemResponse? = null,
)
