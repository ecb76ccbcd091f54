/*
 * Holds one isWatermarkEnabled flag, and Moshi generates its JSON adapter from the annotation.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WatermarkConfigResponse(
    val isWatermarkEnabled: Boolean
)
