/*
 * A request body that pairs an UploadedMedia with an UploadType; both fields are required.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class TranscodeAudioRequest(
    val uploadedMedia: UploadedMedia,
    val type: UploadType,
)
