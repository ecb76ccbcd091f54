/*
 * Holds a user's profile plus optional profile media and background media.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchUserResponse(
    val user: ProfileResponse,
    val profiles: List<Media>? = null,
    val background: Media? = null
)
