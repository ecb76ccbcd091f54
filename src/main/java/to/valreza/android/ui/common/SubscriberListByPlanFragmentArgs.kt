/*
 * Carries a plan id and a plan title between navigation destinations by writing them to, and
 * reading them back from, a Bundle or a SavedStateHandle under the keys "planId" and "planTitle".
 * The to- methods always write both keys. The matching from- factories read them back and throw
 * IllegalArgumentException when a key is absent or holds null, so a parsed instance always has
 * both values. The key strings must match on the writing and reading sides, or reading fails as
 * "missing".
 */
package to.valreza.android.ui.common

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/** Navigation arguments holding the plan's id and title. */
data class SubscriberListByPlanFragmentArgs(val planId: String, val planTitle: String) :
    NavArgs {

    /** Converts these arguments to a Bundle. */
    fun toBundle(): Bundle {
        return Bundle().apply {
            this.putString("planId", this@SubscriberListByPlanFragmentArgs.planId)
            this.putString("planTitle", this@SubscriberListByPlanFragmentArgs.planTitle)
        }
    }

    /** Converts these arguments to a SavedStateHandle. */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            this["planId"] = this@SubscriberListByPlanFragmentArgs.planId
            this["planTitle"] = this@SubscriberListByPlanFragmentArgs.planTitle
        }
    }

    companion object {
        /** Reads the arguments from a Bundle. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriberListByPlanFragmentArgs {
            // A Bundle uses its class loader when unparcelling its contents, so it is set before
            // any value is read.
            bundle.classLoader = SubscriberListByPlanFragmentArgs::class.java.classLoader
            val __planId : String?
            if (bundle.containsKey("planId")) {
                __planId = bundle.getString("planId")
                if (__planId == null) {
                    throw IllegalArgumentException("Argument \"planId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue")
            }
            val __planTitle : String?
            if (bundle.containsKey("planTitle")) {
                __planTitle = bundle.getString("planTitle")
                if (__planTitle == null) {
                    throw IllegalArgumentException("Argument \"planTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"planTitle\" is missing and does not have an android:defaultValue")
            }
            // Both locals are declared nullable, but every null path above throws, so the non-null
            // constructor parameters accept them here.
            return SubscriberListByPlanFragmentArgs(planId =__planId,planTitle =__planTitle)
        }

        /** Reads the arguments from a SavedStateHandle. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SubscriberListByPlanFragmentArgs {
            // Applies the same presence and null rules as fromBundle, with no class loader step.
            val __planId : String?
            if (savedStateHandle.contains("planId")) {
                __planId = savedStateHandle["planId"]
                if (__planId == null) {
                    throw IllegalArgumentException("Argument \"planId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue")
            }
            val __planTitle : String?
            if (savedStateHandle.contains("planTitle")) {
                __planTitle = savedStateHandle["planTitle"]
                if (__planTitle == null) {
                    throw IllegalArgumentException("Argument \"planTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"planTitle\" is missing and does not have an android:defaultValue")
            }
            return SubscriberListByPlanFragmentArgs(planId =__planId,planTitle =__planTitle)
        }
    }
}
