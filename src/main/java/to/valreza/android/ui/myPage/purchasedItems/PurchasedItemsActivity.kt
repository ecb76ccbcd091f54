/*
 * Hosts the purchased-items screens. It inflates the layout, makes itself the binding's lifecycle
 * owner and shows the root as its content.
 */
package to.valreza.android.ui.myPage.purchasedItems

import android.os.Bundle
import app.databinding.ActivityPurchasedItemBinding
import to.valreza.android.ValrezaActivity

/**
 * 구매한 항목.
 */
class PurchasedItemsActivity : ValrezaActivity() {
    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var binding: ActivityPurchasedItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            ActivityPurchasedItemBinding
                .inflate(layoutInflater)
                .apply {
                    // Lets LiveData expressions in the layout update only while this activity is
                    // alive.
                    lifecycleOwner = this@PurchasedItemsActivity
                }
        setContentView(binding.root)
    }

    private companion object {
        private const val TAG = "PurchasedItems"
    }
}
