/*
 * Holds the required productId argument for the store product info screen and moves it into and
 * out of a Bundle or a SavedStateHandle under the "productId" key. Both factories throw
 * IllegalArgumentException when the key is absent or maps to null, so no instance is ever built
 * with a null id. Each write method pairs with the matching read method, and the value
 * round-trips.
 */
package to.valreza.android.ui.store

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StoreProductInfoFragmentArgs(
    val productId : String
) : NavArgs {
    /**
     * Returns a new Bundle on every call, so callers never share one instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productId", this.productId)
        return result
    }

    /**
     * Stores the id under the same key that fromSavedStateHandle tests with contains.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("productId", this.productId)
        return result
    }

    companion object Factory {
        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreProductInfoFragmentArgs {
            // Sets the class loader before reading, so any unparceling inside the bundle resolves
            // against this class's loader.
            bundle.classLoader = StoreProductInfoFragmentArgs::class.java.classLoader
            val __productId : String?
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId")
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return StoreProductInfoFragmentArgs(__productId)
        }

        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoreProductInfoFragmentArgs {
            val __productId : String?
            if (savedStateHandle.contains("productId")) {
                // Assigns the result to a nullable String, so the following check can catch a
                // stored null.
                __productId = savedStateHandle["productId"]
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return StoreProductInfoFragmentArgs(__productId)
        }
    }
}
