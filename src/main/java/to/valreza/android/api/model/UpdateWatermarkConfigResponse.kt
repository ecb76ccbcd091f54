/*
 * Response body carrying the updated watermark setting as a WatermarkConfigResponse, with a
 * generated JSON adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UpdateWatermarkConfigResponse(
    val watermarkSetting: WatermarkConfigResponse,
)
