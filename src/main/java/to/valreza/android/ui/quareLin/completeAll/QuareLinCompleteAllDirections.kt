/*
 * Builds the navigation action that leaves the all-complete creator setting screen for the post
 * list. It carries one PostListTarget, stored in the argument Bundle under the key "target".
 * Callers get the action from actionToPost and work with it only as NavDirections.
 */
package to.valreza.android.ui.quareLin.completeAll

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import to.valreza.android.R
import to.valreza.android.ui.model.post.wall.PostListTarget

class QuareLinCompleteAllDirections {
    data class ActionQuareLinCompleteAllToPost(
        val target: PostListTarget
    ) : NavDirections {
        override val actionId: Int = R.id.action_quareLinCompleteAll_to_post

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared class, not on the runtime value, so every
                // instance takes the same branch. If PostListTarget implements both interfaces,
                // Parcelable wins.
                if (Parcelable::class.java.isAssignableFrom(PostListTarget::class.java)) {
                    result.putParcelable("target", this.target as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PostListTarget::class.java)) {
                    result.putSerializable("target", this.target as Serializable)
                } else {
                    // This is reached only when PostListTarget implements neither interface, so
                    // the failure surfaces when arguments is read, not when the action is built.
                    throw UnsupportedOperationException(PostListTarget::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionToPost(target: PostListTarget): NavDirections = ActionQuareLinCompleteAllToPost(target)
    }
}
