/*
 * Holds the one required argument, rouletteId, for the roulette history screen, and converts it to
 * and from a Bundle or a SavedStateHandle. Both readers throw IllegalArgumentException when the
 * key is absent or its value is null. As a result, an instance built by them always has a non-null
 * id.
 */
package to.valreza.android.ui.roulette

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RouletteHistoryFragmentArgs(
    val rouletteId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RouletteHistoryFragmentArgs {
            // Sets this class's class loader on the bundle before any values are read from it.
            bundle.classLoader = RouletteHistoryFragmentArgs::class.java.classLoader
            val __rouletteId : String?
            if (bundle.containsKey("rouletteId")) {
                __rouletteId = bundle.getString("rouletteId")
                if (__rouletteId == null) {
                    throw IllegalArgumentException("Argument \"rouletteId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rouletteId\" is missing and does not have an android:defaultValue")
            }
            return RouletteHistoryFragmentArgs(__rouletteId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RouletteHistoryFragmentArgs {
            val __rouletteId : String?
            if (savedStateHandle.contains("rouletteId")) {
                // contains is checked first because a missing key and a stored null both read as
                // null here, and each case needs its own error message.
                __rouletteId = savedStateHandle["rouletteId"]
                if (__rouletteId == null) {
                    throw IllegalArgumentException("Argument \"rouletteId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rouletteId\" is missing and does not have an android:defaultValue")
            }
            return RouletteHistoryFragmentArgs(__rouletteId)
        }
    }

    /**
     * Writes the id under the same key the readers look for, so fromBundle(toBundle()) gives an
     * equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("rouletteId", this.rouletteId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["rouletteId"] = this.rouletteId
        return result
    }
}
