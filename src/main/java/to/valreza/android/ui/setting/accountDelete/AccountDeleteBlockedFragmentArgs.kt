/*
 * Carries the single required AccountDeleteBlockedInfo argument of the blocked-deletion screen and
 * moves it into and out of a Bundle or a SavedStateHandle under the key "accDeleteBlockedInfo".
 * Writing and reading both choose a path from the declared class of the value, not from the
 * runtime object. Parcelable is tried first, then Serializable, and any other type throws
 * UnsupportedOperationException. Reading never yields null, because a missing key or a stored null
 * both throw IllegalArgumentException. The key must stay the same as the one
 * AccountDeleteFragmentDirections writes.
 */
package to.valreza.android.ui.setting.accountDelete

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import to.valreza.android.model.AccountDeleteBlockedInfo

data class AccountDeleteBlockedFragmentArgs(
  val accDeleteBlockedInfo: AccountDeleteBlockedInfo
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // If the class implements both interfaces, the Parcelable branch wins. The cast below can't
    // fail, because the test is on the static class.
    if (Parcelable::class.java.isAssignableFrom(AccountDeleteBlockedInfo::class.java)) {
      result.putParcelable("accDeleteBlockedInfo", this.accDeleteBlockedInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccountDeleteBlockedInfo::class.java)) {
      result.putSerializable("accDeleteBlockedInfo", this.accDeleteBlockedInfo as
          Serializable)
    } else {
      throw UnsupportedOperationException(AccountDeleteBlockedInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AccountDeleteBlockedInfo::class.java)) {
      result.set("accDeleteBlockedInfo", this.accDeleteBlockedInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccountDeleteBlockedInfo::class.java)) {
      result.set("accDeleteBlockedInfo", this.accDeleteBlockedInfo as Serializable)
    } else {
      throw UnsupportedOperationException(AccountDeleteBlockedInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccountDeleteBlockedFragmentArgs {
      // This is set before reading so the Bundle can rebuild app-defined Parcelable classes when
      // it unparcels them.
      bundle.classLoader = AccountDeleteBlockedFragmentArgs::class.java.classLoader
      val __accDeleteBlockedInfo : AccountDeleteBlockedInfo?
      if (bundle.containsKey("accDeleteBlockedInfo")) {
        // Unlike toBundle, reading uses one generic get for both kinds, because Bundle.get returns
        // whichever object was stored.
        if (Parcelable::class.java.isAssignableFrom(AccountDeleteBlockedInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(AccountDeleteBlockedInfo::class.java)) {
          __accDeleteBlockedInfo = bundle.get("accDeleteBlockedInfo") as
              AccountDeleteBlockedInfo?
        } else {
          throw UnsupportedOperationException(AccountDeleteBlockedInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key that maps to null fails here too, for example in a Bundle built elsewhere
        // that stores null under the key.
        if (__accDeleteBlockedInfo == null) {
          throw IllegalArgumentException("Argument \"accDeleteBlockedInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accDeleteBlockedInfo\" is missing and does not have an android:defaultValue")
      }
      return AccountDeleteBlockedFragmentArgs(__accDeleteBlockedInfo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountDeleteBlockedFragmentArgs {
      val __accDeleteBlockedInfo : AccountDeleteBlockedInfo?
      if (savedStateHandle.contains("accDeleteBlockedInfo")) {
        if (Parcelable::class.java.isAssignableFrom(AccountDeleteBlockedInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(AccountDeleteBlockedInfo::class.java)) {
          __accDeleteBlockedInfo = savedStateHandle.get<AccountDeleteBlockedInfo?>("accDeleteBlockedInfo")
        } else {
          throw UnsupportedOperationException(AccountDeleteBlockedInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__accDeleteBlockedInfo == null) {
          throw IllegalArgumentException("Argument \"accDeleteBlockedInfo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accDeleteBlockedInfo\" is missing and does not have an android:defaultValue")
      }
      return AccountDeleteBlockedFragmentArgs(__accDeleteBlockedInfo)
    }
  }
}
