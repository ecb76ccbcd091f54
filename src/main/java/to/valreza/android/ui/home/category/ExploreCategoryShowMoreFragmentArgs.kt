/*
 * Carries the one required navigation argument, a TargetBucket, between a Bundle or a
 * SavedStateHandle and a typed value. Both factory methods read the "targetBucket" key and reject
 * three cases in order: a missing key, a type that is neither Parcelable nor Serializable, and a
 * null value. Both to-methods write the same key back, so toBundle produces what fromBundle
 * expects and toSavedStateHandle produces what fromSavedStateHandle expects.
 */
package to.valreza.android.ui.home.category

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import to.valreza.android.model.TargetBucket

@StabilityInferred(parameters = 0)
data class ExploreCategoryShowMoreFragmentArgs(
    val targetBucket: TargetBucket,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExploreCategoryShowMoreFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any read, so a
            // parcelled TargetBucket can be rebuilt with the app's classes.
            bundle.classLoader = ExploreCategoryShowMoreFragmentArgs::class.java.classLoader
            val targetBucket: TargetBucket?
            if (!bundle.containsKey("targetBucket")) {
                throw IllegalArgumentException("Required argument \"targetBucket\" is missing and does not have an android:defaultValue")
            } else {
                // The check runs on the class, not the value. If TargetBucket is neither
                // Parcelable nor Serializable, every call fails here, even when the key is
                // present.
                if (!Parcelable::class.java.isAssignableFrom(TargetBucket::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TargetBucket::class.java)
                ) {
                    throw UnsupportedOperationException(TargetBucket::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // Bundle.get returns whatever was stored, so this cast throws
                    // ClassCastException if the key holds another type. A stored null passes the
                    // cast and is caught by the next check.
                    targetBucket = bundle.get("targetBucket") as TargetBucket?
                    if (targetBucket == null) {
                        throw IllegalArgumentException("Argument \"targetBucket\" is marked as non-null but was passed a null value.")
                    } else {
                        return ExploreCategoryShowMoreFragmentArgs(
                            targetBucket
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExploreCategoryShowMoreFragmentArgs {
            val targetBucket: TargetBucket?
            if (!savedStateHandle.contains("targetBucket")) {
                throw IllegalArgumentException("Required argument \"targetBucket\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(TargetBucket::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TargetBucket::class.java)
                ) {
                    throw UnsupportedOperationException(TargetBucket::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // No class loader is set on this path. The handle returns the stored object,
                    // typed through the nullable TargetBucket variable.
                    targetBucket = savedStateHandle["targetBucket"]
                    if (targetBucket == null) {
                        throw IllegalArgumentException("Argument \"targetBucket\" is marked as non-null but was passed a null value")
                    } else {
                        return ExploreCategoryShowMoreFragmentArgs(
                            targetBucket
                        )
                    }
                }
            }
        }
    }

    /**
     * Parcelable is tested before Serializable, so a type that implements both is written with
     * putParcelable. fromBundle reads either form through the same key.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TargetBucket::class.java)) {
            result.putParcelable("targetBucket", targetBucket as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TargetBucket::class.java)) {
            result.putSerializable("targetBucket", targetBucket as Serializable)
        } else {
            throw UnsupportedOperationException(TargetBucket::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Works like toBundle but writes into a fresh SavedStateHandle, which fromSavedStateHandle
     * reads back under the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TargetBucket::class.java)) {
            result.set("targetBucket", targetBucket as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TargetBucket::class.java)) {
            result.set("targetBucket", targetBucket as Serializable)
        } else {
            throw UnsupportedOperationException(TargetBucket::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
