/*
 * Holds a Media object and a transcode string that may be null; Moshi generates an adapter for it.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
public data class UploadedProcessResponse(
  public val media: Media,
  public val transcode: String?,
)
