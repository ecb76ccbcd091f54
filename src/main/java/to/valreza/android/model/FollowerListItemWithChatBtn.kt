/*
 * Follower entry that adds a cid string and an isMyItem flag, with all seven fields required in
 * JSON.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowerListItemWithChatBtn(
    val uid: String,
    val name: String,
    val username: String,
    val userType: String,
    val profileUrl: String,
    val cid: String,
    val isMyItem: Boolean
)
