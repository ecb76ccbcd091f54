/*
 * Immutable video track format record; its JSON adapter requires all eight fields to be present
 * and non-null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoTrackFormat(
    val mimeType: String,
    val width: Int,
    val height: Int,
    val bitrate: Int,
    val frameRate: Int,
    val iFrameInterval: Int,
    val duration: Long,
    val rotation: Int,
)
