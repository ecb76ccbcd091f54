/*
 * Carries one required navigation argument, the Blocked state stored under the key "block", and
 * converts it to and from a Bundle or a SavedStateHandle. Every path checks at runtime whether
 * Blocked implements Parcelable or Serializable and throws UnsupportedOperationException if it
 * implements neither. Reading throws IllegalArgumentException when the key is missing or holds
 * null, so a built instance always has a non-null block.
 */
package to.valreza.android.auth.accountStatus

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import to.valreza.android.data.model.account.AccountBlockStateDetailed

@StabilityInferred(parameters = 0)
data class AccountBlockedFragmentArgs(
  val block: AccountBlockStateDetailed.Blocked
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountBlockedFragmentArgs {
            // Sets the Bundle's class loader to the app's own so that a Parcelable of an app class
            // can be found when the Bundle is unmarshalled.
            bundle.classLoader = AccountBlockedFragmentArgs::class.java.classLoader
            val __block : AccountBlockStateDetailed.Blocked?
            if (bundle.containsKey("block")) {
                // Both checks test the class itself, not the stored value, so they give the same
                // answer on every call.
                if (Parcelable::class.java.isAssignableFrom(AccountBlockStateDetailed.Blocked::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccountBlockStateDetailed.Blocked::class.java)) {
                    // The cast is nullable so that a stored null reaches the explicit check below
                    // instead of failing at the cast.
                    __block = bundle.get("block") as AccountBlockStateDetailed.Blocked?
                } else {
                    throw UnsupportedOperationException(AccountBlockStateDetailed.Blocked::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__block == null) {
                    throw IllegalArgumentException("Argument \"block\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"block\" is missing and does not have an android:defaultValue")
            }
            return AccountBlockedFragmentArgs(__block)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountBlockedFragmentArgs {
            val __block : AccountBlockStateDetailed.Blocked?
            if (savedStateHandle.contains("block")) {
                if (Parcelable::class.java.isAssignableFrom(AccountBlockStateDetailed.Blocked::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccountBlockStateDetailed.Blocked::class.java)) {
                    __block = savedStateHandle["block"]
                } else {
                    throw UnsupportedOperationException(AccountBlockStateDetailed.Blocked::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Mirrors fromBundle: a key that is present but holds null is rejected, so both
                // readers give the same non-null guarantee.
                if (__block == null) {
                    throw IllegalArgumentException("Argument \"block\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"block\" is missing and does not have an android:defaultValue")
            }
            return AccountBlockedFragmentArgs(__block)
        }
    }
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a Blocked that implements both interfaces is written with
        // putParcelable; fromBundle reads either form back with get.
        if (Parcelable::class.java.isAssignableFrom(AccountBlockStateDetailed.Blocked::class.java)) {
            result.putParcelable("block", this.block as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountBlockStateDetailed.Blocked::class.java)) {
            result.putSerializable("block", this.block as Serializable)
        } else {
            throw UnsupportedOperationException(AccountBlockStateDetailed.Blocked::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Builds a fresh handle with the same key and the same Parcelable-first choice as toBundle, so
     * fromSavedStateHandle can read it back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AccountBlockStateDetailed.Blocked::class.java)) {
            result["block"] = this.block as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(AccountBlockStateDetailed.Blocked::class.java)) {
            result["block"] = this.block as Serializable
        } else {
            throw UnsupportedOperationException(AccountBlockStateDetailed.Blocked::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
