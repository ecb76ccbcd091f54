/*
 * Immutable follower entry whose five string fields are all required when Moshi parses it.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowerListItem(
    val uid: String,
    val name: String,
    val username: String,
    val userType: String,
    val profileUrl: String
)
