/*
 * Holds the one required argument of the payment method update result screen and moves it into and
 * out of a Bundle or a SavedStateHandle under the key "updateResult". When writing, it checks the
 * declared type at runtime and picks Parcelable first, then Serializable. When reading, it checks
 * the same pair and casts the stored value back. Both read paths reject a missing key and a null
 * value with IllegalArgumentException, so a constructed instance always holds a non-null result.
 */
package to.valreza.android.ui.billing

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import to.valreza.android.model.PaymentManagementUpdateResult

public data class PaymentMethodUpdateResultFragmentArgs(
  public val updateResult: PaymentManagementUpdateResult
) : NavArgs {
  /**
   * Writes the same key and value layout that fromBundle expects, so passing an instance through
   * toBundle and then fromBundle gives back an equal data class.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(PaymentManagementUpdateResult::class.java)) {
      result.putParcelable("updateResult", this.updateResult as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentManagementUpdateResult::class.java)) {
      result.putSerializable("updateResult", this.updateResult as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentManagementUpdateResult::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, so the argument can be placed straight into a view
   * model's state handle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PaymentManagementUpdateResult::class.java)) {
      result.set("updateResult", this.updateResult as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentManagementUpdateResult::class.java)) {
      result.set("updateResult", this.updateResult as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentManagementUpdateResult::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object Factory {
    @JvmStatic
    public fun fromBundle(bundle: Bundle):
        PaymentMethodUpdateResultFragmentArgs {
      // The class loader is set before reading so that a Parcelable result defined in the app can
      // be unmarshalled from the bundle.
      bundle.classLoader = PaymentMethodUpdateResultFragmentArgs::class.java.classLoader
      val __updateResult : PaymentManagementUpdateResult?
      if (bundle.containsKey("updateResult")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentManagementUpdateResult::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentManagementUpdateResult::class.java)) {
          __updateResult = bundle.get("updateResult") as PaymentManagementUpdateResult?
        } else {
          throw UnsupportedOperationException(PaymentManagementUpdateResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is reported as a separate error from a missing
        // key, each with its own message.
        if (__updateResult == null) {
          throw IllegalArgumentException("Argument \"updateResult\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"updateResult\" is missing and does not have an android:defaultValue")
      }
      return PaymentMethodUpdateResultFragmentArgs(__updateResult)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PaymentMethodUpdateResultFragmentArgs {
      // Applies the same checks as fromBundle, so a handle built by toSavedStateHandle gives back
      // an equal instance, while a handle without the key throws.
      val __updateResult : PaymentManagementUpdateResult?
      if (savedStateHandle.contains("updateResult")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentManagementUpdateResult::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentManagementUpdateResult::class.java)) {
          __updateResult = savedStateHandle.get<PaymentManagementUpdateResult?>("updateResult")
        } else {
          throw UnsupportedOperationException(PaymentManagementUpdateResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__updateResult == null) {
          throw IllegalArgumentException("Argument \"updateResult\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"updateResult\" is missing and does not have an android:defaultValue")
      }
      return PaymentMethodUpdateResultFragmentArgs(__updateResult)
    }
  }
}
