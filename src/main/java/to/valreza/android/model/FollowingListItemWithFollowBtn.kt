/*
 * One following-list row decoded by Moshi; only isFollowing is mutable, so the follow button state
 * can flip after decoding.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FollowingListItemWithFollowBtn (
    val uid: String, //ユーザ識別子
    val name: String,
    val profileUrl: String,
    val followersCount: Int,
    var isFollowing: Boolean, // ログイン済みユーザがフォローしてるか

    val isMyItem: Boolean, // 自分自身かどうか
)
