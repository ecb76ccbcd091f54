/*
 * Hosts the show-more screen. It reads a TargetBucket from the launching intent, then inflates the
 * navigation graph in code so the start fragment receives the bucket as its argument. The activity
 * finishes at once if the bucket extra is missing or the NavHostFragment cannot be found.
 */
package to.valreza.android.ui.home.category

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ActivityExploreCategoryShowMoreBinding
import to.valreza.android.ValrezaActivity
import to.valreza.android.R
import to.valreza.android.model.TargetBucket
import to.valreza.android.utils.Log

class ExploreCategoryShowMoreActivity: ValrezaActivity() {

    lateinit var binding: ActivityExploreCategoryShowMoreBinding

    companion object {
        const val TAG = "ExpCatShowMoreActivity"
        /**
         * Callers must put the TargetBucket under this key; built from TAG, it evaluates to
         * "ExpCatShowMoreActivity.target".
         */
        const val TARGET_KEY = "${TAG}.target"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityExploreCategoryShowMoreBinding.inflate(layoutInflater).apply {
            // Setting the activity as lifecycle owner lets LiveData-bound expressions in the
            // layout update while it is active.
            lifecycleOwner = this@ExploreCategoryShowMoreActivity
        }
        setContentView(binding.root)

        // Without a bucket the fragment has nothing to show, so the activity finishes, and the
        // return skips all navigation setup.
        val target = intent.getParcelableExtra<TargetBucket>(TARGET_KEY) ?: run {
            Log.debug(TAG, "bucket info cannot be null")
            finish();
            return
        }

        val navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment)?.navController ?: run {
            finish()
            return;
        }
        val args = ExploreCategoryShowMoreFragmentArgs(target).toBundle()
        // Inflating the graph here lets setGraph hand the args bundle to the start destination,
        // which is fixed to the show-more fragment.
        val navGraph = navController.navInflater.inflate(R.navigation.explore_show_more).apply {
            setStartDestination(R.id.exploreCategoryShowMoreFragment)
        }

        navController.setGraph(navGraph, args)

    }
}
