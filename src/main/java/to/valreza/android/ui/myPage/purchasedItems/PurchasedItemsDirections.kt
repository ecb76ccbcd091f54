/*
 * Builds the argument-free navigation actions from the purchased-items home to its pay-post,
 * product and roulette lists. The private constructor leaves the companion functions as the only
 * entry point.
 */
package to.valreza.android.ui.myPage.purchasedItems

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class PurchasedItemsDirections private constructor() {
    companion object {
        fun actionToPurchasedPayPostList(): NavDirections = ActionOnlyNavDirections(R.id.action_purchasedItemsHome_to_purchasedPayPostList)
        fun actionToPurchasedProductList(): NavDirections = ActionOnlyNavDirections(R.id.action_purchasedItemsHome_to_purchasedProductList)
        fun actionToPurchasedRouletteList(): NavDirections = ActionOnlyNavDirections(R.id.action_purchasedItemsHome_to_purchasedRouletteList)

        // The names the home fragment calls; the collection is the roulette list.
        fun actionToPayPostList(): NavDirections = actionToPurchasedPayPostList()
        fun actionToProductList(): NavDirections = actionToPurchasedProductList()
        fun actionToCollection(): NavDirections = actionToPurchasedRouletteList()
    }
}
