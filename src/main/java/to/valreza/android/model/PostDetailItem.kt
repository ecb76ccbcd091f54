/*
 * Wraps one post with the current user's state toward it, such as likes, subscription and
 * purchase, plus display flags. A Moshi adapter is generated for it; properties with a null
 * default may be absent from JSON, while the others must be present.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PostDetailItem(
  val post: Post,
  /**
   * Is the post liked by the current logged in user
   */
  val isLiked: Boolean,
  val isAdultCertificationNeededToAccess: Boolean,
  val isSubscribed: Boolean? = null,
  val availableLowerLimitMembership: MembershipPlan? = null,
  /**
   * Whether this post is purchased by the user
   */
  val isPurchased: Boolean? = null,
  val hasMediaLink: Boolean,
  val isPinned: Boolean,
  val isReserved: Boolean,
  val watermark: Watermark? = null,
  /**
   * Whether the content is hidden
   * */
  val hideContent: Boolean? = null,
  /**
   * Whether the replies are hidden
   * */
  val hideReplies: Boolean? = null,
) {
  /** The post's like count as the detail screen shows it. */
  val displayFavoriteCount: Int
    get() = post.likedCount
}
