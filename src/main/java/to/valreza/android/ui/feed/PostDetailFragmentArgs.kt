/*
 * Carries the single required post-detail target for the post detail screen and moves it in and
 * out of a Bundle or a SavedStateHandle under the key "target". The writers check the target class
 * at runtime and store it as Parcelable first, falling back to Serializable. The readers accept
 * either form. Writers and readers must use the same key, and a missing or null target is rejected
 * with IllegalArgumentException rather than given a default.
 */
package to.valreza.android.ui.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import to.valreza.android.model.PostActivityTarget

@StabilityInferred(parameters = 0)
data class PostDetailFragmentArgs(
  val target: PostActivityTarget.PostDetail
) : NavArgs {
  /**
   * The casts run only after isAssignableFrom has shown that the class implements that interface.
   * A class that implements both is stored as Parcelable.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(PostActivityTarget.PostDetail::class.java)) {
      result.putParcelable("target", this.target as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PostActivityTarget.PostDetail::class.java)) {
      result.putSerializable("target", this.target as Serializable)
    } else {
      throw UnsupportedOperationException(PostActivityTarget.PostDetail::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PostActivityTarget.PostDetail::class.java)) {
      result.set("target", this.target as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PostActivityTarget.PostDetail::class.java)) {
      result.set("target", this.target as Serializable)
    } else {
      throw UnsupportedOperationException(PostActivityTarget.PostDetail::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): PostDetailFragmentArgs {
      // The class loader is set before reading so the Bundle can restore the custom target type.
      bundle.classLoader = PostDetailFragmentArgs::class.java.classLoader
      val __target : PostActivityTarget.PostDetail?
      if (bundle.containsKey("target")) {
        if (Parcelable::class.java.isAssignableFrom(PostActivityTarget.PostDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(PostActivityTarget.PostDetail::class.java)) {
          // Both stored forms come back through the same get call and are cast to the target type.
          __target = bundle.get("target") as PostActivityTarget.PostDetail?
        } else {
          throw UnsupportedOperationException(PostActivityTarget.PostDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is treated like a missing key, so no args object is
        // ever built without a target.
        if (__target == null) {
          throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
      }
      return PostDetailFragmentArgs(__target)
    }

    /**
     * Mirrors fromBundle for a SavedStateHandle, so state written by toSavedStateHandle reads back
     * into equal args.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PostDetailFragmentArgs {
      val __target : PostActivityTarget.PostDetail?
      if (savedStateHandle.contains("target")) {
        if (Parcelable::class.java.isAssignableFrom(PostActivityTarget.PostDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(PostActivityTarget.PostDetail::class.java)) {
          __target = savedStateHandle.get<PostActivityTarget.PostDetail?>("target")
        } else {
          throw UnsupportedOperationException(PostActivityTarget.PostDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__target == null) {
          throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
      }
      return PostDetailFragmentArgs(__target)
    }
  }
}
