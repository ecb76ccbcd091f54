/*
 * One page of a user's followers: their uids in order and the cursor of the next page, null on
 * the last page. Destructured by the follower listing as (uids, cursor).
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowersPagedResponse(
    val followers: List<String>,
    val nextCursor: String?,
)
