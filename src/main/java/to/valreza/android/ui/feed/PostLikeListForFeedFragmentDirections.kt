/*
 * Builds the navigation action from the feed's like list to a post and packs a PostListTarget
 * under the key "target". Each read of arguments creates a fresh bundle. The storage call is
 * chosen by the interfaces that PostListTarget implements.
 */
package to.valreza.android.ui.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import java.io.Serializable
import to.valreza.android.R
import to.valreza.android.ui.model.post.wall.PostListTarget

@StabilityInferred(parameters = 0)
class PostLikeListForFeedFragmentDirections private constructor() {
    private data class ActionPostLikeListForFeedToPost(
        val target: PostListTarget
    ) : NavDirections {
        override val actionId: Int = R.id.action_postLikeListForFeed_to_post

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type implementing both is stored with
                // putParcelable. A type implementing neither makes every read of arguments throw
                // UnsupportedOperationException.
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

    companion object {
        fun actionPostLikeListForFeedToPost(target: PostListTarget): NavDirections =
            ActionPostLikeListForFeedToPost(target)
    }
}
