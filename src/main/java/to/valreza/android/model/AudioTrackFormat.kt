/*
 * Audio track format fields, read from and written to JSON through a Moshi-generated adapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioTrackFormat(
    val mimeType: String,
    val channelCount: Int,
    val samplingRate: Int,
    val bitrate: Int,
    val duration: Long
)
