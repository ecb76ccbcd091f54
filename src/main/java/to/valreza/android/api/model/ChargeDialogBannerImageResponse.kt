/*
 * The banner image of a charge dialog per language (ko, ja, en); each may be missing, and the
 * banner falls back to en, then to its plain background image.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeDialogBannerImageResponse(
    val ko: Url?,
    val ja: Url?,
    val en: Url?,
) {
    @JsonClass(generateAdapter = true)
    data class Url(
        val url: String,
    )
}
