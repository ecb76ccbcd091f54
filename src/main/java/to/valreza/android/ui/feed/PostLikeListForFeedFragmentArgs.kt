/*
 * Holds the one required post id for the like list opened from the feed, and moves it to and from
 * a Bundle or a SavedStateHandle under the key "postId". Both factory methods throw
 * IllegalArgumentException when the key is absent or maps to null, so every instance has a
 * non-null id. toBundle and toSavedStateHandle write the same key, so their output goes back
 * through the matching factory unchanged.
 */
package to.valreza.android.ui.feed

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
data class PostLikeListForFeedFragmentArgs(
    val postId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostLikeListForFeedFragmentArgs {
            // The class loader is set on the bundle before any read, so values it unparcels
            // resolve classes through this class's loader.
            bundle.classLoader = PostLikeListForFeedFragmentArgs::class.java.classLoader
            val __postId : String?
            if (bundle.containsKey("postId")) {
                __postId = bundle.getString("postId")
                // A key that is present but null is rejected the same way as a missing key, for
                // example a bundle filled with putString("postId", null).
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
            }
            return PostLikeListForFeedFragmentArgs(__postId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PostLikeListForFeedFragmentArgs {
            val __postId : String?
            if (savedStateHandle.contains("postId")) {
                __postId = savedStateHandle["postId"]
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
            }
            return PostLikeListForFeedFragmentArgs(__postId)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("postId", this.postId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["postId"] = this.postId
        return result
    }
}
