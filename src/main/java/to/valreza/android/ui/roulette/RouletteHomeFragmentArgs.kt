/*
 * Carries one required navigation argument, a RouletteTarget stored under the key "target",
 * between a Bundle or SavedStateHandle and a typed value. toBundle and toSavedStateHandle write
 * it, and the companion's fromBundle and fromSavedStateHandle read it back, so all four must use
 * the same key. Every path first checks whether RouletteTarget is Parcelable, then whether it is
 * Serializable, and throws UnsupportedOperationException if it is neither.
 */
package to.valreza.android.ui.roulette

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import to.valreza.android.ui.model.roulette.RouletteTarget

data class RouletteHomeFragmentArgs(
  public val target: RouletteTarget,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored with
    // putParcelable and never with putSerializable.
    if (Parcelable::class.java.isAssignableFrom(RouletteTarget::class.java)) {
      result.putParcelable("target", this.target as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RouletteTarget::class.java)) {
      result.putSerializable("target", this.target as Serializable)
    } else {
      throw UnsupportedOperationException(RouletteTarget::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and the same type checks as toBundle, so fromSavedStateHandle can read back
   * what this writes.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RouletteTarget::class.java)) {
      result.set("target", this.target as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RouletteTarget::class.java)) {
      result.set("target", this.target as Serializable)
    } else {
      throw UnsupportedOperationException(RouletteTarget::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RouletteHomeFragmentArgs {
      // Sets the class loader on the bundle before get is called, so the stored target can be
      // unmarshalled with this class's loader.
      bundle.setClassLoader(RouletteHomeFragmentArgs::class.java.classLoader)
      val __target : RouletteTarget?
      if (bundle.containsKey("target")) {
        if (Parcelable::class.java.isAssignableFrom(RouletteTarget::class.java) ||
            Serializable::class.java.isAssignableFrom(RouletteTarget::class.java)) {
          // If the key holds a value of another type, this cast throws ClassCastException rather
          // than IllegalArgumentException.
          __target = bundle.get("target") as RouletteTarget?
        } else {
          throw UnsupportedOperationException(RouletteTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected just like a missing key, because
        // the argument has no default value.
        if (__target == null) {
          throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
      }
      return RouletteHomeFragmentArgs(__target)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RouletteHomeFragmentArgs {
      // Follows the same steps as fromBundle, but no class loader is set before the value is read.
      val __target : RouletteTarget?
      if (savedStateHandle.contains("target")) {
        if (Parcelable::class.java.isAssignableFrom(RouletteTarget::class.java) ||
            Serializable::class.java.isAssignableFrom(RouletteTarget::class.java)) {
          __target = savedStateHandle.get<RouletteTarget?>("target")
        } else {
          throw UnsupportedOperationException(RouletteTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__target == null) {
          throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
      }
      return RouletteHomeFragmentArgs(__target)
    }
  }
}
