/*
 * Holds the sign-up request handed to the sign-up data form screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "payload". The senders in LoginScreenDirections and
 * EmailSignUpPasswordScreenDirections write that same key, so all of them must agree on it. Each
 * conversion checks at runtime whether SignUpRequest is Parcelable or Serializable. If it is
 * neither, the conversion throws UnsupportedOperationException.
 */
package to.valreza.android.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import to.valreza.android.api.model.SignUpRequest

@StabilityInferred(parameters = 0)
data class SignUpDataFormFragmentArgs(
  val payload: SignUpRequest
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on SignUpRequest's class, not on the value, so every call takes the same
    // branch, and Parcelable wins if the class implements both.
    if (Parcelable::class.java.isAssignableFrom(SignUpRequest::class.java)) {
      result.putParcelable("payload", this.payload as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SignUpRequest::class.java)) {
      result.putSerializable("payload", this.payload as Serializable)
    } else {
      throw UnsupportedOperationException(SignUpRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SignUpRequest::class.java)) {
      result.set("payload", this.payload as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SignUpRequest::class.java)) {
      result.set("payload", this.payload as Serializable)
    } else {
      throw UnsupportedOperationException(SignUpRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignUpDataFormFragmentArgs {
      // The Bundle's class loader is set to the app's loader so that the parcelled SignUpRequest
      // class can be found when the value is read back.
      bundle.classLoader = SignUpDataFormFragmentArgs::class.java.classLoader
      val __payload : SignUpRequest?
      if (bundle.containsKey("payload")) {
        if (Parcelable::class.java.isAssignableFrom(SignUpRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(SignUpRequest::class.java)) {
          // A key that is present but holds null is rejected just below with
          // IllegalArgumentException, because payload is non-null.
          __payload = bundle.get("payload") as SignUpRequest?
          if (__payload == null) {
            throw IllegalArgumentException("Argument \"payload\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(SignUpRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is also an IllegalArgumentException, since no default value exists to fall
        // back on.
        throw IllegalArgumentException("Required argument \"payload\" is missing and does not have an android:defaultValue")
      }
      return SignUpDataFormFragmentArgs(__payload)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignUpDataFormFragmentArgs {
      // Works like fromBundle and raises the same exceptions, but sets no class loader, because
      // SavedStateHandle stores the object itself rather than a parcel.
      val __payload : SignUpRequest?
      if (savedStateHandle.contains("payload")) {
        if (Parcelable::class.java.isAssignableFrom(SignUpRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(SignUpRequest::class.java)) {
          __payload = savedStateHandle.get<SignUpRequest?>("payload")
          if (__payload == null) {
            throw IllegalArgumentException("Argument \"payload\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(SignUpRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payload\" is missing and does not have an android:defaultValue")
      }
      return SignUpDataFormFragmentArgs(__payload)
    }
  }
}
