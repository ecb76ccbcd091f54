/*
 * Holds the two required arguments of the additional data input screen. They can be written to a
 * Bundle or a SavedStateHandle and read back. The key strings "targetUid" and "dataTypes" must be
 * the same in every writer and reader, or the readers throw.
 */
package to.valreza.android.ui.membership.additionaldatainput

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.util.Arrays

data class AdditionalDataInputFragmentArgs(
  val targetUid: String,
  val dataTypes: Array<String>
) : NavArgs {
  fun toBundle(): Bundle {
    val bundle = Bundle()
    bundle.putString("targetUid", this.targetUid)
    bundle.putStringArray("dataTypes", this.dataTypes)
    return bundle
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("targetUid", this.targetUid)
    result.set("dataTypes", this.dataTypes)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdditionalDataInputFragmentArgs) return false
    if (targetUid != other.targetUid) return false
    if (!Arrays.equals(dataTypes, other.dataTypes)) return false
    return true
  }

  /**
   * Uses the contents of the array in the hash. For example, an empty dataTypes gives 31 *
   * targetUid.hashCode() + 1, because Arrays.hashCode of an empty array is 1.
   */
  override fun hashCode(): Int {
    var result = targetUid.hashCode()
    result = 31 * result + Arrays.hashCode(dataTypes)
    return result
  }

  override fun toString(): String =
      "MembershipPlanAdditionalDataInputFragmentArgs(targetUid=$targetUid, dataTypes=${Arrays.toString(dataTypes)})"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AdditionalDataInputFragmentArgs {
      // Sets the class loader before any value is read, so values are unparcelled with this
      // class's loader.
      bundle.classLoader = AdditionalDataInputFragmentArgs::class.java.classLoader
      // targetUid is checked before dataTypes, so a bundle missing both keys reports only
      // targetUid. A key that is present but null fails with a different message than a key that
      // is absent.
      val __targetUid : String?
      if (bundle.containsKey("targetUid")) {
        __targetUid = bundle.getString("targetUid")
        if (__targetUid == null) {
          throw IllegalArgumentException("Argument \"targetUid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"targetUid\" is missing and does not have an android:defaultValue")
      }
      val __dataTypes : Array<String>?
      if (bundle.containsKey("dataTypes")) {
        __dataTypes = bundle.getStringArray("dataTypes")
        if (__dataTypes == null) {
          throw IllegalArgumentException("Argument \"dataTypes\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataTypes\" is missing and does not have an android:defaultValue")
      }
      return AdditionalDataInputFragmentArgs(__targetUid, __dataTypes)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AdditionalDataInputFragmentArgs {
      val __targetUid : String?
      if (savedStateHandle.contains("targetUid")) {
        __targetUid = savedStateHandle.get<String>("targetUid")
        if (__targetUid == null) {
          throw IllegalArgumentException("Argument \"targetUid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"targetUid\" is missing and does not have an android:defaultValue")
      }
      val __dataTypes : Array<String>?
      if (savedStateHandle.contains("dataTypes")) {
        __dataTypes = savedStateHandle.get<Array<String>?>("dataTypes")
        if (__dataTypes == null) {
          throw IllegalArgumentException("Argument \"dataTypes\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataTypes\" is missing and does not have an android:defaultValue")
      }
      return AdditionalDataInputFragmentArgs(__targetUid, __dataTypes)
    }
  }
}
