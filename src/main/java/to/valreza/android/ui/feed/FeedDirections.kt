/*
 * Builds the navigation directions for the four actions that leave the post list. Each nested data
 * class pairs one fixed action id with the arguments that action carries. Its `arguments` Bundle
 * is built fresh on every read. The companion factories are the entry points, and they return the
 * plain NavDirections type. Complex targets go into the Bundle as Parcelable or Serializable under
 * the key "target". Plain strings go in under their own property names.
 */
package to.valreza.android.ui.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import java.io.Serializable
import to.valreza.android.R
import to.valreza.android.model.PostActivityTarget
import to.valreza.android.ui.model.story.StoryViewerTarget

/**
 * Accessor for [NavDirections] to access actions.
 */
@StabilityInferred(parameters = 0)
class FeedDirections private constructor() {
  data class ActionPostListToPostDetail(
    val target: PostActivityTarget.PostDetail
  ) : NavDirections {
    override val actionId: Int = R.id.action_postList_to_postDetail

    override val arguments: Bundle
      /**
       * The suppression keeps the compiler quiet about casts it may judge impossible; at run time
       * only the branch that matches the class is taken.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check is on the declared class, not the runtime object, so the same branch is always
        // taken. Parcelable wins when a type is both Parcelable and Serializable. A type that is
        // neither makes every read of `arguments` throw.
        if (Parcelable::class.java.isAssignableFrom(PostActivityTarget.PostDetail::class.java)) {
          result.putParcelable("target", this.target as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PostActivityTarget.PostDetail::class.java)) {
          result.putSerializable("target", this.target as Serializable)
        } else {
          throw UnsupportedOperationException(PostActivityTarget.PostDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionPostListToStoryViewer(
    val target: StoryViewerTarget
  ) : NavDirections {
    override val actionId: Int = R.id.action_postList_to_storyViewer

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Same choice as for the post-detail target: StoryViewerTarget is stored as Parcelable if
        // it can be, otherwise as Serializable, otherwise the read throws.
        if (Parcelable::class.java.isAssignableFrom(StoryViewerTarget::class.java)) {
          result.putParcelable("target", this.target as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoryViewerTarget::class.java)) {
          result.putSerializable("target", this.target as Serializable)
        } else {
          throw UnsupportedOperationException(StoryViewerTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionPostListToPostLikeListForPostList(
    val postId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_postList_to_postLikeListForPostList

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("postId", this.postId)
        return result
      }
  }

  data class ActionPostListToSubscriberListByPlanPost(
    val planId: String,
    val planTitle: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_postList_to_subscriberListByPlanPost

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both strings are stored under their own names, so the keys "planId" and "planTitle" are
        // what the destination reads back.
        result.putString("planId", this.planId)
        result.putString("planTitle", this.planTitle)
        return result
      }
  }

  companion object {
    /**
     * The factory names drop the "PostList" prefix of the classes, but each one builds exactly one
     * action class.
     */
    public fun actionPostDetail(target: PostActivityTarget.PostDetail): NavDirections =
        ActionPostListToPostDetail(target)

    public fun actionPostLikeListForPostList(postId: String): NavDirections =
        ActionPostListToPostLikeListForPostList(postId)

    public fun actionStoryViewer(target: StoryViewerTarget): NavDirections =
        ActionPostListToStoryViewer(target)

    public fun actionSubscriberListByPlanPost(planId: String, planTitle: String): NavDirections =
        ActionPostListToSubscriberListByPlanPost(planId, planTitle)
  }
}
