/*
 * Holds one charge dialog banner: a required identifier read from the JSON key name, plus optional
 * size, background, images and action that default to null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeDialogBannerResponse(
    @Json(name = "name")
    val id: String,
    val width: Int? = null,
    val height: Int? = null,
    val backgroundColor: String? = null,
    val backgroundImage: String? = null,
    val images: ChargeDialogBannerImageResponse? = null,
    val action: ChargeDialogBannerActionResponse? = null,
)
