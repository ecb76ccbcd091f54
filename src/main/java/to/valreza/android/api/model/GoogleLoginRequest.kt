/*
 * Carries a token, locale and country as JSON, with platform defaulting to "android".
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleLoginRequest(
    val token: String,
    val locale: String,
    val country: String,
    val platform: String = "android",
)
