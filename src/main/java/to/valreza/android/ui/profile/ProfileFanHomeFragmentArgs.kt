/*
 * Holds the one required navigation argument, targetUid, for the fan profile home screen. It
 * converts that argument to and from a Bundle or a SavedStateHandle under the key "targetUid".
 * Both readers throw IllegalArgumentException when the key is absent or maps to null, so every
 * built instance carries a non-null uid.
 */
package to.valreza.android.ui.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProfileFanHomeFragmentArgs(
  val targetUid: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("targetUid", this.targetUid)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("targetUid", this.targetUid)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileFanHomeFragmentArgs {
      // The class loader is set before any read so the bundle unparcels with this app's classes.
      bundle.classLoader = ProfileFanHomeFragmentArgs::class.java.classLoader
      val __targetUid : String?
      if (bundle.containsKey("targetUid")) {
        __targetUid = bundle.getString("targetUid")
        if (__targetUid == null) {
          throw IllegalArgumentException("Argument \"targetUid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"targetUid\" is missing and does not have an android:defaultValue")
      }
      return ProfileFanHomeFragmentArgs(__targetUid)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileFanHomeFragmentArgs {
      val __targetUid : String?
      if (savedStateHandle.contains("targetUid")) {
        // The value is read as String?, so a key that is present but holds null passes the
        // contains check and is rejected below.
        __targetUid = savedStateHandle["targetUid"]
        if (__targetUid == null) {
          throw IllegalArgumentException("Argument \"targetUid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"targetUid\" is missing and does not have an android:defaultValue")
      }
      return ProfileFanHomeFragmentArgs(__targetUid)
    }
  }
}
