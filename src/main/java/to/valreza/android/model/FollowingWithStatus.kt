/*
 * Immutable follow state for one uid, with a follower count and an isFollowing flag.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FollowingWithStatus(
    val uid: String,
    val followerCount: Int,
    val isFollowing: Boolean,
)
