/*
 * Holds a list of banners and the rolling interval in milliseconds, read from the JSON key
 * rollingIntervalInMs; both are required.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeDialogBannersResponse(
    val items: List<ChargeDialogBannerResponse>,
    @Json(name = "rollingIntervalInMs")
    val rollingIntervalInMillis: Long,
)
