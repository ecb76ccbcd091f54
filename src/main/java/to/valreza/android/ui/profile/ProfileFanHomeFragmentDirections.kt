/*
 * Builds the navigation actions from the fan profile home screen: to the fan memo screen, packing
 * otherUid into the action's argument Bundle, and to another user's profile in the same graph
 * (targetUid). The constructor is private, so callers go through
 * the companion factory.
 */
package to.valreza.android.ui.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import to.valreza.android.R

class ProfileFanHomeFragmentDirections private constructor() {
  private data class ActionProfileFanHomeToProfileFanMemo(
    val otherUid: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_profileFanHome_to_profileFanMemo

    /**
     * A new Bundle is built each time arguments is read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("otherUid", this.otherUid)
        return result
      }
  }

  private data class ToProfile(
    val targetUid: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_profileFanHome_to_profile

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("targetUid", this.targetUid)
        return result
      }
  }

  companion object {
    fun actionProfileFanHomeToProfileFanMemo(otherUid: String): NavDirections =
        ActionProfileFanHomeToProfileFanMemo(otherUid)

    fun toProfile(targetUid: String): NavDirections = ToProfile(targetUid)
  }
}
