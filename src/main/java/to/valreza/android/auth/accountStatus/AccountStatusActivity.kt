/*
 * Hosts the account-status navigation graph. It reads a parcelable target from the launching
 * intent, then picks the graph's start destination from the block state code and passes the block
 * as that destination's arguments. A missing target or a missing nav host closes the activity
 * before any screen appears. A companion flag records whether an instance is currently in the
 * foreground.
 */
package to.valreza.android.auth.accountStatus

import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import app.databinding.ActivityAccountStatusBinding

import to.valreza.android.ValrezaActivity
import to.valreza.android.R
import to.valreza.android.model.AccountBlockStateCode
import to.valreza.android.model.AccountStatusActivityTarget
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log

class AccountStatusActivity : ValrezaActivity() {
    companion object {
        private const val EXTRA_TARGET = "AccountStatus.target"
        private const val TAG = "AccountStatus"

        /**
         * Held in the companion, so it is shared by all instances and not tracked per activity; it
         * is set only by onResume and onPause.
         */
        private var resumed = false

        fun isResumed(): Boolean {
            return resumed
        }
    }

    private lateinit var target: AccountStatusActivityTarget
    private lateinit var binding: ActivityAccountStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        super.ignoreTouches = true

        try {
            // A missing extra throws, so it goes through the same log, report and finish path as a
            // failed read; the return skips the layout setup, so binding is never touched.
            target = (intent.getParcelableExtra(EXTRA_TARGET)) ?: throw IllegalStateException("invalid target")
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "failed to initialize", e)
            ValrezaSentry.capture(e)
            finish()
            return
        }

        binding = ActivityAccountStatusBinding.inflate(layoutInflater)
            .apply { lifecycleOwner = this@AccountStatusActivity }

        setContentView(binding.root)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment
        val navController = navHostFragment?.navController

        // Without a nav host the activity closes instead of showing an empty screen.
        if (navController == null) {
            finish()
            return
        }

        // Set the first destination
        when (target.block.state.code) {
            // Only FIRST_SCREEN_CAPTURE starts at the screenshot screen; every other code falls to
            // the blocked-account screen.
            AccountBlockStateCode.FIRST_SCREEN_CAPTURE -> {
                val args = ImproperUsageScreenshotFragmentArgs(target.block).toBundle()

                // The start destination is set on the inflated graph before setGraph, so the args
                // bundle goes to that destination.
                val graph = navController.navInflater.inflate(R.navigation.account_status).apply {
                    setStartDestination(R.id.improperUsageScreenshot)
                }

                navController.setGraph(graph, args)
            }

            else -> {
                val args = AccountBlockedFragmentArgs(target.block).toBundle()

                val graph = navController.navInflater.inflate(R.navigation.account_status).apply {
                    setStartDestination(R.id.accountBlocked)
                }

                navController.setGraph(graph, args)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause, so isResumed reports false while another screen covers this one.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }
}
