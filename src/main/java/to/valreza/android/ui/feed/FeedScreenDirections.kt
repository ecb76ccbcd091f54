/*
 * Builds the navigation requests that leave the feed screen: each factory in the companion returns
 * a NavDirections pairing a destination action id with an argument Bundle. Actions that need no
 * input use ActionOnlyNavDirections, while the others are data classes that hold their values and
 * build a new Bundle every time arguments is read. A navigation controller reads actionId and
 * arguments together, so the Bundle keys used here must match the argument names the destination
 * reads.
 */
package to.valreza.android.ui.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import to.valreza.android.R
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.ui.model.story.StoryViewerTarget

@StabilityInferred(parameters = 0)
class FeedScreenDirections {
    /**
     * Named factory entry points, callable on the class itself, for example
     * FeedScreenDirections.toPost(target).
     */
    companion object FeedScreenActions {
        fun toQuareLin(): NavDirections = ActionOnlyNavDirections(R.id.action_feedScreen_to_quareLin)
        fun toPost(target: PostListTarget): NavDirections = ActionFeedScreenToPost(target)
        fun toPostLikeListForFeed(postId: String): NavDirections = ActionFeedScreenToPostLikeListForFeed(postId)
        /**
         * Defaults to false, so a caller that omits it still sends an explicit isStartDestination
         * value in the Bundle.
         */
        fun toSearchHome(isStartDestination: Boolean = false): NavDirections = ActionFeedScreenToSearchHome(isStartDestination)
        fun toStoryViewer(target: StoryViewerTarget): NavDirections = ActionFeedScreenToStoryViewer(target)
        fun toSubscriptionRecommendedList(): NavDirections = ActionOnlyNavDirections(R.id.action_feedScreen_to_subscriptionRecommendedListFragment)
    }


    /**
     * Being a data class, two instances with equal targets compare equal, which lets equal
     * navigation requests be compared by value.
     */
    data class ActionFeedScreenToPost(val target: PostListTarget) : NavDirections {
        override val actionId: Int get() = R.id.action_feedScreen_to_post
        override val arguments: Bundle get() {
            val result = Bundle()
            // The check is made on the declared class at run time: Parcelable is tried first, then
            // Serializable, and the value is stored under the key "target".
            if (Parcelable::class.java.isAssignableFrom(PostListTarget::class.java)) {
                result.putParcelable("target", target as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PostListTarget::class.java)) {
                result.putSerializable("target", target as Serializable)
            } else {
                // Reached only when PostListTarget is neither Parcelable nor Serializable, so
                // reading arguments fails instead of sending a Bundle without the target.
                throw UnsupportedOperationException(PostListTarget::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }


    data class ActionFeedScreenToPostLikeListForFeed(val postId: String) : NavDirections {
        override val actionId: Int get() = R.id.action_feedScreen_to_postLikeListForFeed
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("postId", postId)
            return result
        }
    }


    data class ActionFeedScreenToSearchHome(val isStartDestination: Boolean = false) :
        NavDirections {
        override val actionId: Int get() = R.id.action_feedScreen_to_searchHome
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isStartDestination", isStartDestination)
            return result
        }
    }


    data class ActionFeedScreenToStoryViewer(val target: StoryViewerTarget) : NavDirections {
        override val actionId: Int get() = R.id.action_feedScreen_to_storyViewer
        override val arguments: Bundle get() {
            val result = Bundle()
            // Same Parcelable-then-Serializable order as for posts, also under the key "target".
            if (Parcelable::class.java.isAssignableFrom(StoryViewerTarget::class.java)) {
                result.putParcelable("target", target as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StoryViewerTarget::class.java)) {
                result.putSerializable("target", target as Serializable)
            } else {
                throw UnsupportedOperationException(StoryViewerTarget::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
