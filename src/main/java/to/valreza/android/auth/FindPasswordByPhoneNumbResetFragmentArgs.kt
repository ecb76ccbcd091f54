/*
 * Carries the single required token argument of the password-reset fragment between navigation
 * Bundles and SavedStateHandles, always under the key "token".
 */
package to.valreza.android.auth

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class FindPasswordByPhoneNumbResetFragmentArgs(val token: String) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("token", token)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["token"] = token
        return result
    }

    companion object FindPasswordResetArgsCompanion {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FindPasswordByPhoneNumbResetFragmentArgs {
            // The class loader is set before any read, so the bundle's values unpack with this
            // class's loader.
            bundle.classLoader = FindPasswordByPhoneNumbResetFragmentArgs::class.java.classLoader
            // Both readers reject a missing key and a present-but-null value with
            // IllegalArgumentException, so a built instance always holds a non-null token.
            val token = if (bundle.containsKey("token")) {
                run { bundle.getString("token") ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.") }
            } else {
                throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            }
            return FindPasswordByPhoneNumbResetFragmentArgs(token)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FindPasswordByPhoneNumbResetFragmentArgs {
            // Reads the same key that toSavedStateHandle writes, so a handle from that method
            // gives back an equal instance.
            val token : String = if (savedStateHandle.contains("token")) {
                run { savedStateHandle["token"] ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value") }
            } else {
                throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            }
            return FindPasswordByPhoneNumbResetFragmentArgs(token)
        }
    }
}
