/*
 * Carries the single required otherUid navigation argument and converts it to and from a Bundle or
 * a SavedStateHandle, always under the key "otherUid". Both read paths throw
 * IllegalArgumentException when the key is absent or holds null, so a built object always has a
 * non-null value. Writers and readers must use the same key string for a round trip to work.
 */
package to.valreza.android.ui.memo

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class FanMemoFragmentArgs(val otherUid: String) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("otherUid", this.otherUid)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Stored under the same key that fromSavedStateHandle checks with contains.
        result.set("otherUid", this.otherUid)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FanMemoFragmentArgs {
            bundle.classLoader = FanMemoFragmentArgs::class.java.classLoader
            val __otherUid: String?
            if (bundle.containsKey("otherUid")) {
                // A present key can still map to null, for example after putString("otherUid",
                // null), and that case is rejected next.
                __otherUid = bundle.getString("otherUid")
                if (__otherUid == null) {
                    throw IllegalArgumentException("Argument \"otherUid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otherUid\" is missing and does not have an android:defaultValue")
            }
            return FanMemoFragmentArgs(__otherUid)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FanMemoFragmentArgs {
            val __otherUid: String?
            if (savedStateHandle.contains("otherUid")) {
                // The value read here gets the same null check as in fromBundle.
                __otherUid = savedStateHandle.get<String?>("otherUid")
                if (__otherUid == null) {
                    throw IllegalArgumentException("Argument \"otherUid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otherUid\" is missing and does not have an android:defaultValue")
            }
            return FanMemoFragmentArgs(__otherUid)
        }
    }
}
