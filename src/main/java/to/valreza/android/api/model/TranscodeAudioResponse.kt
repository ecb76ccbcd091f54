/*
 * Wraps a single required UploadedMedia value, serialized by TranscodeAudioResponseJsonAdapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class TranscodeAudioResponse(
    val uploadedMedia: UploadedMedia,
)
