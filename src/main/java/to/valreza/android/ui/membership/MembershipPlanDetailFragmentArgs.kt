/*
 * Carries the one required argument of the plan detail destination, the plan id. It converts that
 * argument to and from a Bundle or a SavedStateHandle under the key membershipPlanId. toBundle
 * supplies the navigation graph's start arguments. The from methods rebuild the object and throw
 * IllegalArgumentException for a missing key or a null value.
 */
package to.valreza.android.ui.membership

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MembershipPlanDetailFragmentArgs(
    val membershipPlanId: String
) : NavArgs {


    fun toBundle(): Bundle {

        val result = Bundle()
        result.putString("membershipPlanId", this.membershipPlanId)
        return result

    }


    fun toSavedStateHandle(): SavedStateHandle {

        val result = SavedStateHandle()
        result.set("membershipPlanId", this.membershipPlanId)
        return result

    }


    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MembershipPlanDetailFragmentArgs {

            // The class loader is set first, so any unparcelling done while reading uses this
            // class's loader.
            bundle.setClassLoader(MembershipPlanDetailFragmentArgs::class.java.classLoader)

            // A key stored with a null value passes this check and is caught by the null test
            // below. The two errors therefore tell an absent argument apart from an explicit null.
            if (!bundle.containsKey("membershipPlanId")) {
                throw IllegalArgumentException("Required argument \"membershipPlanId\" is missing and does not have an android:defaultValue")
            } else {
                val membershipPlanId = bundle.getString("membershipPlanId")
                if (membershipPlanId == null) {
                    throw IllegalArgumentException("Argument \"membershipPlanId\" is marked as non-null but was passed a null value.")
                }
                return MembershipPlanDetailFragmentArgs(membershipPlanId)
            }

        }


        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MembershipPlanDetailFragmentArgs {

            // contains is true for a key stored with null, so that case falls through to the
            // second check.
            if (!savedStateHandle.contains("membershipPlanId")) {
                throw IllegalArgumentException("Required argument \"membershipPlanId\" is missing and does not have an android:defaultValue")
            } else {
                val membershipPlanId = savedStateHandle.get<String>("membershipPlanId")
                if (membershipPlanId == null) {
                    throw IllegalArgumentException("Argument \"membershipPlanId\" is marked as non-null but was passed a null value")
                }
                return MembershipPlanDetailFragmentArgs(membershipPlanId)
            }

        }

    }

}
