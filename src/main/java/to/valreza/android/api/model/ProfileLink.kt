/*
 * One link shown on the user's own profile: its kind and its URL.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileLink(
    val type: String?,
    val url: String,
)
