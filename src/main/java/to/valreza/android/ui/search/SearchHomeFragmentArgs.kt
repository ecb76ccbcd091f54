/*
 * Carries the single navigation argument isStartDestination for the search home screen. It
 * converts that argument to and from a Bundle or a SavedStateHandle under the same key. Both
 * readers fall back to false when the key is absent, so a caller may pass no arguments at all.
 */
package to.valreza.android.ui.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchHomeFragmentArgs(
    val isStartDestination: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        // The key string must match the one read in fromBundle and fromSavedStateHandle; if it
        // does not, readers silently get false.
        __outBundle.putBoolean("isStartDestination", this.isStartDestination)
        return __outBundle
    }
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("isStartDestination", this.isStartDestination)
        return __outSavedStateHandle
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchHomeFragmentArgs {
            val isStartDestination : Boolean
            // Sets the class loader before reading, so the bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(SearchHomeFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("isStartDestination")) {
                isStartDestination = bundle.getBoolean("isStartDestination")
            } else {
                isStartDestination = false
            }
            return SearchHomeFragmentArgs(isStartDestination)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchHomeFragmentArgs {
            val isStartDestination : Boolean
            if (savedStateHandle.contains("isStartDestination")) {
                // A key that is present with a null value is rejected with an exception, unlike a
                // missing key, which yields false.
                isStartDestination = savedStateHandle["isStartDestination"]
                        ?: throw IllegalArgumentException("Argument \"isStartDestination\" of type boolean does not support null values")
            } else {
                isStartDestination = false
            }
            return SearchHomeFragmentArgs(isStartDestination)
        }
    }
}
