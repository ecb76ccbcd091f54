/*
 * Carries one flag, showOnMobile, read from the paid-post config JSON.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPaidPostConfigResponse(
    val showOnMobile: Boolean
)
