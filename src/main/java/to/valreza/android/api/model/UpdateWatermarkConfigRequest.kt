/*
 * Request body carrying one required flag, isWatermarkEnabled, with its Moshi JSON adapter
 * generated.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UpdateWatermarkConfigRequest(
    val isWatermarkEnabled: Boolean,
)
