/*
 * Groups a user profile with its wall events, counts and two flags.
 */
package to.valreza.android.model

class PostListData(
    val isFollowing: Boolean,
    val followersCount: Int,
    val postCount: Int,
    val wallEventList: List<WallEventItem>,
    val user: Profile,
    val hasMisaTo: Boolean,
)
