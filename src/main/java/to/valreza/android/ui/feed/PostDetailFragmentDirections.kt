/*
 * Builds the navigation actions that leave the post detail screen: one to a post list for a given
 * target, and one to the like list of a post. Each action pairs a destination action id with an
 * arguments Bundle, which is built each time arguments is read.
 */
package to.valreza.android.ui.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import to.valreza.android.R
import to.valreza.android.ui.model.post.wall.PostListTarget

public class PostDetailFragmentDirections private constructor() {
  public companion object {
    public fun actionPostDetailToPostList(target: PostListTarget): NavDirections =
        ActionPostDetailToPostList(target)

    public fun actionPostDetailToPostLikeListForPostList(postId: String): NavDirections =
        ActionPostDetailToPostLikeListForPostList(postId)
  }

  /**
   * Because these are data classes, two actions with equal arguments compare equal.
   */
  private data class ActionPostDetailToPostList(
    public val target: PostListTarget
  ) : NavDirections {
    public override val actionId: Int = R.id.action_postDetail_to_postList

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Prefers Parcelable, falls back to Serializable, and throws if the target type implements
        // neither. The key must match the one the destination reads.
        if (Parcelable::class.java.isAssignableFrom(PostListTarget::class.java)) {
          result.putParcelable("target", this.target as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PostListTarget::class.java)) {
          result.putSerializable("target", this.target as Serializable)
        } else {
          throw UnsupportedOperationException(PostListTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionPostDetailToPostLikeListForPostList(
    public val postId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_postDetail_to_postLikeListForPostList

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("postId", this.postId)
        return result
      }
  }
}
