/*
 * Two entry kinds share uid and profile; only Celeb adds isFollowing, and the sealed base makes a
 * when over them exhaustive.
 */
package to.valreza.android.model

sealed class PostLikeListItem {
  abstract val uid: String

  abstract val profile: Profile

  data class Celeb(
    override val uid: String,
    override val profile: Profile,
    val isFollowing: Boolean,
  ) : PostLikeListItem()

  data class Fan(
    override val uid: String,
    override val profile: Profile,
  ) : PostLikeListItem()
}
