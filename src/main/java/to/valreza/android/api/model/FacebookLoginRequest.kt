/*
 * Facebook login request body, where platform becomes android when it is omitted.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookLoginRequest(
    val token: String,
    val locale: String,
    val country: String,
    val platform: String = "android",
)
