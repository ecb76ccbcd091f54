/*
 * Holds the gender and birth arguments for the data form screen and converts them to and from a
 * Bundle or a SavedStateHandle. Both values may be null, but both keys are required. fromBundle
 * and fromSavedStateHandle throw IllegalArgumentException when a key is absent. A key that is
 * present with a null value yields null. toBundle round-trips with fromBundle, and
 * toSavedStateHandle round-trips with fromSavedStateHandle.
 */
package to.valreza.android.ui.myPage.switchToCeleb

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SwitchToCelebDataFormFragmentArgs(
  public val gender: String?,
  public val birth: String?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("gender", this.gender)
    result.putString("birth", this.birth)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["gender"] = this.gender
    result["birth"] = this.birth
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): SwitchToCelebDataFormFragmentArgs {
      bundle.setClassLoader(SwitchToCelebDataFormFragmentArgs::class.java.classLoader)
      val __gender : String?
      if (bundle.containsKey("gender")) {
        __gender = bundle.getString("gender")
      } else {
        throw IllegalArgumentException("Required argument \"gender\" is missing and does not have an android:defaultValue")
      }
      // Birth is read after gender, so a bundle missing both keys reports gender as the missing
      // one.
      val __birth : String?
      if (bundle.containsKey("birth")) {
        __birth = bundle.getString("birth")
      } else {
        throw IllegalArgumentException("Required argument \"birth\" is missing and does not have an android:defaultValue")
      }
      return SwitchToCelebDataFormFragmentArgs(__gender, __birth)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SwitchToCelebDataFormFragmentArgs {
      val __gender : String?
      if (savedStateHandle.contains("gender")) {
        __gender = savedStateHandle["gender"]
      } else {
        throw IllegalArgumentException("Required argument \"gender\" is missing and does not have an android:defaultValue")
      }
      val __birth : String?
      if (savedStateHandle.contains("birth")) {
        __birth = savedStateHandle["birth"]
      } else {
        throw IllegalArgumentException("Required argument \"birth\" is missing and does not have an android:defaultValue")
      }
      return SwitchToCelebDataFormFragmentArgs(__gender, __birth)
    }
  }
}
