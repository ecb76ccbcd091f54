/*
 * One following-list row holding uid, name, profileUrl, followersCount and cid, and Moshi requires
 * every field when parsing.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class FollowingListItemWithChatBtn(
    val uid: String,
    val name: String,
    val profileUrl: String,
    val followersCount: Int,
    val cid: String
)
