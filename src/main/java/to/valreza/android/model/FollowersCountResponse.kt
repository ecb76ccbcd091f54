/*
 * Holds the follower count read from a JSON object.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowersCountResponse(
    val followersCount: Int
)
