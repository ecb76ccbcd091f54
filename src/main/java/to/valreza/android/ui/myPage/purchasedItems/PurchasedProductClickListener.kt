/*
 * Receives the purchased product item whose row was tapped.
 */
package to.valreza.android.ui.myPage.purchasedItems

import to.valreza.android.model.PurchasedProductListItem

interface PurchasedProductClickListener {
    fun onItemClick(item: PurchasedProductListItem)
}
