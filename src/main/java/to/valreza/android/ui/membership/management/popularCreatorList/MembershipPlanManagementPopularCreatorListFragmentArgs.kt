/*
 * Carries the one required target value between a navigation caller and the popular-creator-list
 * screen. toBundle and toSavedStateHandle write it under the key "target". fromBundle and
 * fromSavedStateHandle read it back under that key and rebuild this class, so all four must use
 * the same key. Each method picks a storage form at runtime by checking whether
 * PopularCreatorListTarget is Parcelable or Serializable, with Parcelable taking precedence. If
 * the type is neither, the method throws UnsupportedOperationException.
 */
package to.valreza.android.ui.membership.management.popularCreatorList

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListTarget

data class MembershipPlanManagementPopularCreatorListFragmentArgs(
    val target: PopularCreatorListTarget,
) : NavArgs {
    /**
     * The type check is made on the class, not on the value, so a given type always takes the same
     * branch. A type that implements both interfaces is stored with putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PopularCreatorListTarget::class.java)) {
            result.putParcelable("target", this.target as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PopularCreatorListTarget::class.java)) {
            result.putSerializable("target", this.target as Serializable)
        } else {
            throw UnsupportedOperationException(PopularCreatorListTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle, but stores into a fresh SavedStateHandle. It uses the same
     * Parcelable-first order, so both forms hold the value the same way.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PopularCreatorListTarget::class.java)) {
            result.set("target", this.target as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PopularCreatorListTarget::class.java)) {
            result.set("target", this.target as Serializable)
        } else {
            throw UnsupportedOperationException(PopularCreatorListTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MembershipPlanManagementPopularCreatorListFragmentArgs {
            // The class loader is set before any read so that a parcelled target can be rebuilt
            // with this app's classes.
            bundle.classLoader = MembershipPlanManagementPopularCreatorListFragmentArgs::class.java.classLoader
            // A missing key is told apart from a stored null. Absence falls through to the
            // missing-argument error at the end, while null fails the non-null check below.
            if (bundle.containsKey("target")) {
                val target = when {
                    // Both supported forms are read through the untyped get and then cast. If the
                    // key holds a value of another type, the cast throws ClassCastException
                    // instead of returning null.
                    Parcelable::class.java.isAssignableFrom(PopularCreatorListTarget::class.java) || Serializable::class.java.isAssignableFrom(PopularCreatorListTarget::class.java) -> bundle.get("target") as PopularCreatorListTarget?
                    else -> throw UnsupportedOperationException(PopularCreatorListTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (target == null) {
                    throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value.")
                }
                return MembershipPlanManagementPopularCreatorListFragmentArgs(target)
            }
            throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MembershipPlanManagementPopularCreatorListFragmentArgs {
            // The checks run in the same order as in fromBundle: missing key, then unsupported
            // type, then null value. Each one throws its own exception, and nothing is returned on
            // failure.
            if (savedStateHandle.contains("target")) {
                val target = when {
                    Parcelable::class.java.isAssignableFrom(PopularCreatorListTarget::class.java) || Serializable::class.java.isAssignableFrom(PopularCreatorListTarget::class.java) -> savedStateHandle.get<PopularCreatorListTarget?>("target")
                    else -> throw UnsupportedOperationException(PopularCreatorListTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (target == null) {
                    throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value")
                }
                return MembershipPlanManagementPopularCreatorListFragmentArgs(target)
            }
            throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
        }
    }
}
