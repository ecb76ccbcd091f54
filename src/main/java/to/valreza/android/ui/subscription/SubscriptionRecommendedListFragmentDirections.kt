/*
 * Describes navigation from the recommended-subscription list to a post screen. It carries one
 * PostListTarget as the only argument, under the key "target".
 */
package to.valreza.android.ui.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import to.valreza.android.R
import to.valreza.android.ui.model.post.wall.PostListTarget

class SubscriptionRecommendedListFragmentDirections private constructor() {
  data class ActionSubscriptionRecommendedListFragmentToPost(val target: PostListTarget) : NavDirections {
    override val actionId: Int = R.id.action_subscriptionRecommendedListFragment_to_post

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Chooses the bundle encoding from the declared type at runtime, checking Parcelable first
        // and then Serializable. Any other type throws when arguments is read, not when the
        // direction is created.
        if (Parcelable::class.java.isAssignableFrom(PostListTarget::class.java)) {
          result.putParcelable("target", this.target as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PostListTarget::class.java)) {
          result.putSerializable("target", this.target as Serializable)
        } else {
          throw UnsupportedOperationException(PostListTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * This factory is how callers get a direction, since the outer class constructor is private.
     */
    fun actionToPost(target: PostListTarget): NavDirections = ActionSubscriptionRecommendedListFragmentToPost(target)
  }
}
