/*
 * Welcome-message settings payload, where both the text map and the media default to null when
 * absent.
 */
package to.valreza.android.api.model.setting

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelcomeMessageConfigResponse(
    val texts: Map<String, String>? = null,
    val media: WelcomeMessageMediaPayload? = null
)
