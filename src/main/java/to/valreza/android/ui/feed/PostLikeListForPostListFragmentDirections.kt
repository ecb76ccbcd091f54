/*
 * Builds the navigation action from the post list's like list back to a post list and packs a
 * PostListTarget under the key "target". The bundle is rebuilt on every read of arguments. How the
 * target is stored depends on whether PostListTarget is Parcelable or Serializable.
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
class PostLikeListForPostListFragmentDirections private constructor() {
    private data class ActionPostLikeListForPostListToPostList(
        val target: PostListTarget
    ) : NavDirections {
        override val actionId: Int = R.id.action_postLikeListForPostList_to_postList

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable wins when a type implements both interfaces. If it implements
                // neither, reading arguments throws UnsupportedOperationException instead of
                // returning a bundle.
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
        fun actionPostLikeListForPostListToPostList(target: PostListTarget): NavDirections =
            ActionPostLikeListForPostListToPostList(target)
    }
}
