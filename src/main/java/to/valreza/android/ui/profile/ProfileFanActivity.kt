/*
 * Hosts a navigation graph that shows a fan profile for a user id taken from the launching intent.
 * onCreate reads the id, finds the NavHostFragment, then sets the graph with the id as start
 * arguments, finishing early if either is missing.
 */
package to.valreza.android.ui.profile

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityProfileFanBinding
import to.valreza.android.R
import to.valreza.android.utils.Log

@AndroidEntryPoint
class ProfileFanActivity : ProfileFanActivityBase() {
    companion object {
        const val TAG = "ProfileFanActivity"

        const val EXTRA_UID = "profile.user.activity.extra_uid"
    }

    lateinit var binding : ActivityProfileFanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileFanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra is thrown into the catch, so a null intent and an absent id both log and
        // finish through one path.
        val userUid = try {
            intent?.getStringExtra(EXTRA_UID)
                ?: throw IllegalArgumentException("invalid userUid")
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "failed to initialize", e)
            finish()
            return
        }

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFrag) as? NavHostFragment
        val navController: NavController? = navHostFragment?.navController
        if (navController == null) {
            finish()
            return
        }

        // The start destination is fixed before setGraph so this bundle reaches profileFanHome as
        // its arguments.
        val startDestArgs = ProfileFanHomeFragmentArgs(userUid).toBundle()

        val navGraph = navController.navInflater.inflate(R.navigation.profile_fan)
        navGraph.setStartDestination(R.id.profileFanHome)

        navController.setGraph(navGraph, startDestArgs)
    }
}
