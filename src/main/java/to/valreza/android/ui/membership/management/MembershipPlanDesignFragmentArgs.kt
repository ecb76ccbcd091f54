/*
 * Carries the required plan design mode (create, or edit of one plan) to the plan design screen
 * under the key "mode". navArgs reads it back through fromBundle.
 */
package to.valreza.android.ui.membership.management

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic
import to.valreza.android.model.MembershipPlanDesignMode

data class MembershipPlanDesignFragmentArgs(
    val mode: MembershipPlanDesignMode,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("mode", this.mode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MembershipPlanDesignFragmentArgs {
            bundle.classLoader = MembershipPlanDesignFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("mode")) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val mode = bundle.getParcelable<MembershipPlanDesignMode>("mode")
                ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            return MembershipPlanDesignFragmentArgs(mode)
        }
    }
}
