/*
 * Builds the navigation actions that leave the home screen. Companion factory methods return
 * NavDirections objects holding an action id. Each object builds its argument Bundle each time
 * arguments is read. The Bundle keys must match the argument names the destinations read.
 */
package to.valreza.android.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import to.valreza.android.R
import to.valreza.android.model.TargetBucket

class HomeFragmentDirections private constructor() {
  companion object {
    fun actionToExploreCategoryShowMoreFragment(targetBucket: TargetBucket): NavDirections =
        ActionHomeFragmentToExploreCategoryShowMoreFragment(targetBucket)

    /**
     * When omitted, isStartDestination is false.
     */
    fun actionToSearchHome(isStartDestination: Boolean = false): NavDirections =
        ActionHomeFragmentToSearchHome(isStartDestination)
  }

  data class ActionHomeFragmentToExploreCategoryShowMoreFragment(
    val targetBucket: TargetBucket
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_exploreCategoryShowMoreFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type is checked at run time, and Parcelable wins when both interfaces apply. If
        // TargetBucket implements neither, the exception is thrown only when arguments is read,
        // not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(TargetBucket::class.java)) {
          result.putParcelable("targetBucket", this.targetBucket as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TargetBucket::class.java)) {
          result.putSerializable("targetBucket", this.targetBucket as Serializable)
        } else {
          throw UnsupportedOperationException(TargetBucket::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionHomeFragmentToSearchHome(
    val isStartDestination: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_searchHome

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag is always written, so the destination receives false when none was given.
        result.putBoolean("isStartDestination", this.isStartDestination)
        return result
      }
  }
}
