/*
 * Carries a single gcsPath string, and is marked so that Moshi generates no adapter for it.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = false)
public data class UploadedProcessRequest(
  public val gcsPath: String,
)
