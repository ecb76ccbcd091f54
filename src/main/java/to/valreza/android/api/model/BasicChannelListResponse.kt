/*
 * Holds the channels list read from a JSON response object.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasicChannelListResponse(
    val channels: List<ChannelResponse>
)
