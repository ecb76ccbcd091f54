/*
 * Hosts the membership management screens in one navigation graph. It picks the start destination
 * from a target passed in the intent. Launching without the extra opens the plan list home. Only
 * the plan design target carries data, and its mode is bundled as start arguments. If the nav host
 * fragment is missing, the activity finishes.
 */
package to.valreza.android.ui.membership.management

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityMembershipManagementBinding
import to.valreza.android.R
import to.valreza.android.model.MembershipManagementActivityTarget

@AndroidEntryPoint
class MembershipManagementActivity : MembershipManagementActivityHilt() {
    lateinit var binding: ActivityMembershipManagementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMembershipManagementBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // A missing extra falls back to MembershipPlanList, so that case starts at membershipHome.
        val target = intent.getParcelableExtra<MembershipManagementActivityTarget>(TARGET_EXTRA_KEY)
            ?: MembershipManagementActivityTarget.MembershipPlanList

        val navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment)?.navController
        if (navController == null) {
            finish()
            return
        }

        // Each branch inflates the same graph and changes only the start destination. A target
        // that matches none of the three checks sets no graph.
        if (target is MembershipManagementActivityTarget.MembershipPlanList) {
            navController.graph = navController.navInflater.inflate(R.navigation.membership_managment).apply {
                setStartDestination(R.id.membershipHome)
            }
        } else if (target is MembershipManagementActivityTarget.MembershipFreePlanDesign) {
            navController.graph = navController.navInflater.inflate(R.navigation.membership_managment).apply {
                setStartDestination(R.id.membershipFreePlanDesign)
            }
        } else if (target is MembershipManagementActivityTarget.MembershipPlanDesign) {
            // mode is the only argument here. setGraph with navBundle hands it to
            // membershipPlanDesign, while the two branches above assign a graph with no arguments.
            val navBundle = MembershipPlanDesignFragmentArgs(target.mode).toBundle()
            // 遷移先を確定する
            navController.setGraph(
                navController.navInflater.inflate(R.navigation.membership_managment).apply {
                    setStartDestination(R.id.membershipPlanDesign)
                }, navBundle
            )
        }
    }

    companion object {
        const val TARGET_EXTRA_KEY = "membershipManagement.target"
    }
}
