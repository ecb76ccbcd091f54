/*
 * Hosts the roulette navigation graph by reading a RouletteTarget from the launching intent,
 * finding the NavHostFragment, and starting the graph at the home destination with the target as
 * its arguments. The activity finishes at once if the target extra or the nav controller is
 * missing.
 */
package to.valreza.android.ui.roulette

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.databinding.RouletteActivityBinding
import to.valreza.android.ValrezaActivity
import to.valreza.android.R
import to.valreza.android.ui.model.roulette.RouletteTarget
import to.valreza.android.utils.Log
import to.valreza.android.utils.SystemUiHelper

class RouletteActivity : ValrezaActivity() {

    lateinit var binding: RouletteActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SystemUiHelper.clearLightStatusBar(window)

        binding = RouletteActivityBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // Callers must put the target under EXTRA_TARGET, or the activity closes right away.
        val target = intent.getParcelableExtra<RouletteTarget>(EXTRA_TARGET)

        if (target == null) {
            Log.debug(LOG_TAG, "invalid target")
            finish()
            return
        }

        val fragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment

        val navController = fragment?.navController
        if (navController == null) {
            finish()
            return
        }

        val bundle =
            RouletteHomeFragmentArgs(
                target
            ).toBundle()

        // The graph is inflated and set here in code so that setGraph can pass the target bundle
        // to the rouletteHome start destination.
        val graph = navController.navInflater.inflate(R.navigation.roulette).apply {
            setStartDestination(R.id.rouletteHome)
        }

        with(navController) {
            setGraph(graph, bundle)
        }
    }

    companion object {
        const val LOG_TAG = "Roulette"

        const val EXTRA_TARGET = "roulette.target"

    }
}
