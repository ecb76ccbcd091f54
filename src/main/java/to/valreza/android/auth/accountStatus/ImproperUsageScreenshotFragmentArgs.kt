/*
 * Holds the one required navigation argument, a blocked account state, and converts it to and from
 * a Bundle or a SavedStateHandle under the key "block". The writers pick Parcelable before
 * Serializable by checking the class at runtime. The readers look up the same key and reject a
 * missing entry or a null value. The key string must stay identical in all four methods, because
 * each reader only finds what a writer stored under that exact key.
 */
package to.valreza.android.auth.accountStatus

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import to.valreza.android.data.model.account.AccountBlockStateDetailed

data class ImproperUsageScreenshotFragmentArgs(
    val block: AccountBlockStateDetailed.Blocked
): NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @SuppressLint("RestrictedApi")
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        // The check runs on the declared class rather than on the instance, so every call takes
        // the same branch. If the class implements both interfaces, the Parcelable branch wins.
        if (Parcelable::class.java.isAssignableFrom(AccountBlockStateDetailed.Blocked::class.java)) {
            __outBundle.putParcelable("block", this.block as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountBlockStateDetailed.Blocked::class.java)) {
            __outBundle.putSerializable("block", this.block as Serializable)
        } else {
            // Reached only when the class implements neither interface, so this fails on every
            // call instead of writing a partial bundle.
            throw UnsupportedOperationException(AccountBlockStateDetailed.Blocked::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __outBundle
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @SuppressLint("RestrictedApi")
    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AccountBlockStateDetailed.Blocked::class.java)) {
            // Mirrors toBundle under the same key, so fromSavedStateHandle reads back exactly this
            // entry.
            __outSavedStateHandle.set("block", this.block as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountBlockStateDetailed.Blocked::class.java)) {
            __outSavedStateHandle.set("block", this.block as Serializable)
        } else {
            throw UnsupportedOperationException(AccountBlockStateDetailed.Blocked::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __outSavedStateHandle
    }

    companion object {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImproperUsageScreenshotFragmentArgs {
            // Setting the class loader before reading lets the Bundle resolve the app's own
            // argument class when it unparcels the stored value.
            bundle.setClassLoader(ImproperUsageScreenshotFragmentArgs::class.java.classLoader)
            val __block : AccountBlockStateDetailed.Blocked?
            if (bundle.containsKey("block")) {
                if (Parcelable::class.java.isAssignableFrom(AccountBlockStateDetailed.Blocked::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccountBlockStateDetailed.Blocked::class.java)) {
                    // The raw stored object is cast to the argument type, so a value of another
                    // type put under "block" throws ClassCastException.
                    __block = bundle.get("block") as AccountBlockStateDetailed.Blocked?
                } else {
                    throw UnsupportedOperationException(AccountBlockStateDetailed.Blocked::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own error, kept separate from the
                // missing-key case that follows.
                if (__block == null) {
                    throw IllegalArgumentException("Argument \"block\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"block\" is missing and does not have an android:defaultValue")
            }
            return ImproperUsageScreenshotFragmentArgs(__block)
        }

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImproperUsageScreenshotFragmentArgs {
            val __block : AccountBlockStateDetailed.Blocked?
            if (savedStateHandle.contains("block")) {
                if (Parcelable::class.java.isAssignableFrom(AccountBlockStateDetailed.Blocked::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccountBlockStateDetailed.Blocked::class.java)) {
                    __block = savedStateHandle.get<AccountBlockStateDetailed.Blocked?>("block")
                } else {
                    throw UnsupportedOperationException(AccountBlockStateDetailed.Blocked::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__block == null) {
                    throw IllegalArgumentException("Argument \"block\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"block\" is missing and does not have an android:defaultValue")
            }
            return ImproperUsageScreenshotFragmentArgs(__block)
        }
    }
}
