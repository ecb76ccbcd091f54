/*
 * Carries the single required navigation argument, a PostListTarget stored under the key "target",
 * and converts it to and from a Bundle and a SavedStateHandle. Reading fails with
 * IllegalArgumentException when the key is absent or its value is null. Every method throws
 * UnsupportedOperationException unless PostListTarget implements Parcelable or Serializable. The
 * key string must stay the same in all four methods, or a value written by one will not be found
 * by another.
 */
package to.valreza.android.ui.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic
import to.valreza.android.ui.model.post.wall.PostListTarget
import java.io.Serializable

data class PostListFragmentArgs(
    val target: PostListTarget
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostListFragmentArgs {
            // The bundle's class loader is set to this class's loader before reading, so the
            // stored target can be unmarshalled with the app's own classes.
            bundle.classLoader = PostListFragmentArgs::class.java.classLoader
            @Suppress("NAME_SHADOWING")
            val target: PostListTarget
            if (bundle.containsKey("target")) {
                // The type check is on the class, not the value, so for a given PostListTarget it
                // always takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(PostListTarget::class.java) ||
                    Serializable::class.java.isAssignableFrom(PostListTarget::class.java)) {
                    // A present key holding null is rejected here, separately from a missing key,
                    // which falls to the final else.
                    target = bundle.get("target") as PostListTarget? ?: throw IllegalArgumentException(
                        "Argument \"target\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        PostListTarget::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
            }
            return PostListFragmentArgs(target)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PostListFragmentArgs {
            @Suppress("NAME_SHADOWING")
            val target: PostListTarget?
            if (savedStateHandle.contains("target")) {
                if (Parcelable::class.java.isAssignableFrom(PostListTarget::class.java) ||
                    Serializable::class.java.isAssignableFrom(PostListTarget::class.java)) {
                    // Unlike fromBundle, the value is read into a nullable local and checked
                    // afterwards; a non-null result is then smart-cast when building the args.
                    target = savedStateHandle.get<PostListTarget>("target")
                    if (target == null) {
                        throw IllegalArgumentException(
                            "Argument \"target\" is marked as non-null but was passed a null value"
                            )
                    }
                } else {
                    throw UnsupportedOperationException(
                        PostListTarget::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
            }
            return PostListFragmentArgs(target)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a target implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PostListTarget::class.java)) {
            result.putParcelable("target", target as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PostListTarget::class.java)) {
            result.putSerializable("target", target as Serializable)
        } else {
            throw UnsupportedOperationException(
                PostListTarget::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Same choice as toBundle, so both forms hold the target in the same way.
        if (Parcelable::class.java.isAssignableFrom(PostListTarget::class.java)) {
            result.set("target", target as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PostListTarget::class.java)) {
            result.set("target", target as Serializable)
        } else {
            throw UnsupportedOperationException(
                PostListTarget::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }
}
