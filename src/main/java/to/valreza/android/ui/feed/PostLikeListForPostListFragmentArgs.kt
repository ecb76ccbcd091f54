/*
 * Holds the one required post id for the like list opened from the post list, and converts it to
 * and from a Bundle or a SavedStateHandle under the key "postId". Both factories throw
 * IllegalArgumentException when the key is missing or holds null, so every instance has a non-null
 * id. toBundle and toSavedStateHandle write the same key, so the result reads back through the
 * matching factory.
 */
package to.valreza.android.ui.feed

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
data class PostLikeListForPostListFragmentArgs(
    val postId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostLikeListForPostListFragmentArgs {
            // Sets the bundle's class loader to this class's loader before reading, so anything
            // unparcelled from the bundle resolves classes through it.
            bundle.classLoader = PostLikeListForPostListFragmentArgs::class.java.classLoader
            val __postId : String?
            if (bundle.containsKey("postId")) {
                __postId = bundle.getString("postId")
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
            }
            return PostLikeListForPostListFragmentArgs(__postId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PostLikeListForPostListFragmentArgs {
            val __postId : String?
            if (savedStateHandle.contains("postId")) {
                __postId = savedStateHandle["postId"]
                // A stored null is rejected just like an absent key, for example a handle where
                // "postId" was set to null.
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
            }
            return PostLikeListForPostListFragmentArgs(__postId)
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
