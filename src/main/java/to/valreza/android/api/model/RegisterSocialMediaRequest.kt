/*
 * Request body with four optional strings, each defaulting to null when omitted.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterSocialMediaRequest(
    val token: String? = null,
    val username: String? = null,
    val link: String? = null,
    val oldLink: String? = null
)
