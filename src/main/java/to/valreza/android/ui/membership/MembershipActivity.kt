/*
 * Hosts the membership navigation screens. It inflates the data-bound layout and reads a
 * MembershipActivityTarget from the launching intent. When that target is a plan detail, it
 * rebuilds the membership graph so the graph starts on the plan detail screen, with the plan id as
 * its arguments. The activity finishes at once if no NavHostFragment is found.
 */
package to.valreza.android.ui.membership

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.databinding.MembershipActivityBinding
import to.valreza.android.ValrezaActivity
import to.valreza.android.R
import to.valreza.android.ui.model.subscription.membershipDetail.MembershipActivityTarget

class MembershipActivity : ValrezaActivity() {


    lateinit var binding: MembershipActivityBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MembershipActivityBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@MembershipActivity
        }
        setContentView(binding.root)


        val target = intent.getParcelableExtra<MembershipActivityTarget>(EXTRA_MEMBERSHIP_TARGET)

        // A missing fragment, or one of another type, becomes null through the safe cast, and the
        // check below then closes the activity.
        val navController = supportFragmentManager.findFragmentById(R.id.navHostFragment)
            .let { it as? NavHostFragment }
            ?.navController

        if (navController == null) {
            finish()
            return
        }

        when (target) {

            is MembershipActivityTarget.MembershipDetail -> {
                // Open the membership graph directly on the plan detail screen.
                val args = MembershipPlanDetailFragmentArgs(target.membershipPlanId).toBundle()
                val navGraph = navController.navInflater.inflate(R.navigation.membership)
                // The start destination must change before setGraph, because setGraph navigates to
                // whatever start destination the graph holds at that moment; args become that
                // destination's arguments.
                navGraph.setStartDestination(R.id.membershipPlanDetail)
                navController.setGraph(navGraph, args)
            }

            else -> {}

        }

    }


    companion object {

        private const val TAG = "Membership"


        /**
         * Key under which the launching intent carries the MembershipActivityTarget parcel.
         */
        private const val EXTRA_MEMBERSHIP_TARGET = "membership.target"


    }

}
