/*
 * Holds follower identifiers as strings alongside their total count.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowersResponse(
    val followers: List<String>,
    val followersCount: Int
)
