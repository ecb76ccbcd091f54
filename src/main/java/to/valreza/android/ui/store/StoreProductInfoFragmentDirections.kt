/*
 * Describes the navigation from the product info screen to the product contents screen. It pairs
 * the action id with a Bundle that holds productId under the key
 * StoreProductContentsFragmentArgs.fromBundle reads.
 */
package to.valreza.android.ui.store

import android.os.Bundle
import androidx.navigation.NavDirections
import to.valreza.android.R

/**
 * The private constructor allows no instances from outside, so callers use the companion factory.
 */
class StoreProductInfoFragmentDirections private constructor() {
    data class ActionStoreProductInfoToStoreProductContents(
        val productId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_storeProductInfo_to_storeProductContents

        /**
         * Builds a new Bundle on every access.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", this.productId)
                return result
            }
    }

    companion object Factory {
        fun actionStoreProductInfoToStoreProductContents(productId: String): NavDirections =
            ActionStoreProductInfoToStoreProductContents(productId)
    }
}
