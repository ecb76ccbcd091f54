/*
 * Carries the single nullable target argument and converts it to and from a Bundle or
 * SavedStateHandle under the key "target". Each direction tries Parcelable storage first, then
 * Serializable, and throws UnsupportedOperationException if the target type is neither. Reading
 * requires the key to be present, even though its value may be null; an absent key throws
 * IllegalArgumentException.
 */
package to.valreza.android.ui.pending.purchaseConfirm

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget

data class PendingPurchaseConfirmFragmentArgs(
  val target: PendingPurchaseConfirmTarget?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the value, so a null target still takes this branch
    // and is stored as a null Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PendingPurchaseConfirmTarget::class.java)) {
      result.putParcelable("target", this.target as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PendingPurchaseConfirmTarget::class.java)) {
      result.putSerializable("target", this.target as Serializable?)
    } else {
      throw UnsupportedOperationException(PendingPurchaseConfirmTarget::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PendingPurchaseConfirmTarget::class.java)) {
      // Stores under the same key that fromSavedStateHandle reads back, so the two round-trip.
      result.set("target", this.target as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PendingPurchaseConfirmTarget::class.java)) {
      result.set("target", this.target as Serializable?)
    } else {
      throw UnsupportedOperationException(PendingPurchaseConfirmTarget::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): PendingPurchaseConfirmFragmentArgs {
      // Sets the loader from this class so the bundle can instantiate the target's class when it
      // unparcels it.
      bundle.setClassLoader(PendingPurchaseConfirmFragmentArgs::class.java.classLoader)
      val __target : PendingPurchaseConfirmTarget?
      if (bundle.containsKey("target")) {
        if (Parcelable::class.java.isAssignableFrom(PendingPurchaseConfirmTarget::class.java) ||
            Serializable::class.java.isAssignableFrom(PendingPurchaseConfirmTarget::class.java)) {
          // Bundle.get returns whatever was stored; the cast throws ClassCastException if the
          // stored value is some other non-null type.
          __target = bundle.get("target") as PendingPurchaseConfirmTarget?
        } else {
          throw UnsupportedOperationException(PendingPurchaseConfirmTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
      }
      return PendingPurchaseConfirmFragmentArgs(__target)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PendingPurchaseConfirmFragmentArgs {
      // Mirrors fromBundle, with the same missing-key and unsupported-type errors.
      val __target : PendingPurchaseConfirmTarget?
      if (savedStateHandle.contains("target")) {
        if (Parcelable::class.java.isAssignableFrom(PendingPurchaseConfirmTarget::class.java) ||
            Serializable::class.java.isAssignableFrom(PendingPurchaseConfirmTarget::class.java)) {
          __target = savedStateHandle.get<Any?>("target") as PendingPurchaseConfirmTarget?
        } else {
          throw UnsupportedOperationException(PendingPurchaseConfirmTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
      }
      return PendingPurchaseConfirmFragmentArgs(__target)
    }
  }
}
