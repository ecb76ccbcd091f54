/*
 * Hosts the store graph (store_nav) for one store product. The launching intent carries a
 * StoreActivityTarget under "storeNavTarget", whose uid is the product id: StoreInfo opens the
 * product's info screen, StoreDownload its contents screen (the files to download and the buyer's
 * rating). Without a target the activity finishes.
 */
package to.valreza.android.ui.store

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ActivityStoreBinding
import to.valreza.android.R
import to.valreza.android.ValrezaActivity
import to.valreza.android.api.model.StoreActivityTarget
import to.valreza.android.utils.Log

class StoreActivity : ValrezaActivity() {
    companion object {
        const val TAG = "StoreActivity"
        const val EXTRA_TARGET = "storeNavTarget"
    }

    lateinit var binding: ActivityStoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the NavHostFragment restores its own graph and back stack.
        if (savedInstanceState != null) return

        val target = intent?.getParcelableExtra<StoreActivityTarget>(EXTRA_TARGET)
        if (target == null) {
            Log.error(TAG, "invalid storeNavTarget")
            finish()
            return
        }

        val navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        val navGraph = navController.navInflater.inflate(R.navigation.store_nav)
        navGraph.setStartDestination(
            when (target) {
                is StoreActivityTarget.StoreInfo -> R.id.storeProductInfo
                is StoreActivityTarget.StoreDownload -> R.id.storeProductContents
            }
        )
        navController.setGraph(navGraph, bundleOf("productId" to target.uid))
    }
}
