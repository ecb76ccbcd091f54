/*
 * Holds watermark settings keyed by string, each decoded as a WatermarkConfigResponse; the map is
 * required.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchWatermarkConfigResponse(
  val watermarkSettings: Map<String, WatermarkConfigResponse>,
)
