/*
 * Lets the purchased-product list adapter report a tapped row to its owner.
 */
package to.valreza.android.ui.model.myPage.purchasedProduct

import to.valreza.android.model.PurchasedProductListItem

interface PurchasedProductListAdapterIntentListener {
    fun onItemClicked(item: PurchasedProductListItem)
}
