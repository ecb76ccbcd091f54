/*
 * Describes a media attachment. Its id, type and status are required, while every media resource
 * variant, the duration and the no-audio flag may be absent and default to null when missing from
 * the JSON.
 */
package to.valreza.android.api.model.attachment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttachmentResponse(
    val id: String,
    val type: String,
    val status: String,
    val source: RemoteMediaResourceResponse? = null,
    val hls: RemoteMediaResourceResponse? = null,
    val hlsPreview: RemoteMediaResourceResponse? = null,
    val compressed: RemoteMediaResourceResponse? = null,
    val thumbnail: RemoteMediaResourceResponse? = null,
    val preview: RemoteMediaResourceResponse? = null,
    val duration: Long? = null,
    @Json(name = "noAudioStream") val hasNoAudio: Boolean? = null
)
