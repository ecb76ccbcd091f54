/*
 * Carries the one required productId argument for the store product contents screen and converts
 * it to and from a Bundle or a SavedStateHandle, always under the key "productId". Both factory
 * methods throw IllegalArgumentException when the key is missing or holds null. Any instance they
 * build therefore holds a non-null id.
 */
package to.valreza.android.ui.store

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StoreProductContentsFragmentArgs(
    val productId: String
) : NavArgs {
    /**
     * Builds a new Bundle on each call, and fromBundle reads the same key back, so the value
     * round-trips unchanged.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productId", this.productId)
        return result
    }

    /**
     * Writes the id under the same key that fromSavedStateHandle checks with contains.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("productId", this.productId)
        return result
    }

    companion object Factory {
        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreProductContentsFragmentArgs {
            // Sets this class's loader on the bundle before any read, so unparceling resolves
            // classes through it.
            bundle.classLoader = StoreProductContentsFragmentArgs::class.java.classLoader
            val __productId : String?
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId")
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return StoreProductContentsFragmentArgs(__productId)
        }

        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                StoreProductContentsFragmentArgs {
            val __productId : String?
            if (savedStateHandle.contains("productId")) {
                // The value is read into a nullable String first, so the null check below can
                // reject an explicit null.
                __productId = savedStateHandle["productId"]
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return StoreProductContentsFragmentArgs(__productId)
        }
    }
}
