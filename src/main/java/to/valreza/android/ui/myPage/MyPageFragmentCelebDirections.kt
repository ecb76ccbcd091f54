/*
 * Builds the navigation directions from the creator my-page screen to bookmark management, creator
 * settings, pending withdrawal and a post list. Routes without arguments use
 * ActionOnlyNavDirections. The post route carries a PostListTarget in its arguments bundle.
 */
package to.valreza.android.ui.myPage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import to.valreza.android.R
import to.valreza.android.ui.model.post.wall.PostListTarget

class MyPageFragmentCelebDirections private constructor() {
  private data class ActionMyPageFragmentCelebToPost(
    val target: PostListTarget
  ) : NavDirections {
    override val actionId: Int = R.id.action_myPageFragmentCeleb_to_post

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The target is stored under the key "target" as a Parcelable if its class implements
        // Parcelable, otherwise as a Serializable. A type that implements neither makes reading
        // the arguments throw UnsupportedOperationException.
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
    public fun actionToVipManagement(): NavDirections = ActionOnlyNavDirections(R.id.action_myPageFragmentCeleb_to_vipManagement)

    public fun actionToLinkedPage(): NavDirections = ActionOnlyNavDirections(R.id.action_myPageFragmentCeleb_to_linkedPage)

    public fun toBookmarkManagement(): NavDirections = ActionOnlyNavDirections(R.id.action_myPageFragmentCeleb_to_bookmarkManagement)

    public fun toQuareLin(): NavDirections = ActionOnlyNavDirections(R.id.action_myPageFragmentCeleb_to_creator_setting)

    public fun toPendingWithdrawHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPageFragmentCeleb_to_pendingWithdrawHome)

    /**
     * Because this is a data class, two directions with equal targets compare equal.
     */
    public fun toPost(target: PostListTarget): NavDirections = ActionMyPageFragmentCelebToPost(target)
  }
}
