/*
 * Callback through which a pay-post row reports a tap on it.
 */
package to.valreza.android.ui.myPage.purchasedItems

import to.valreza.android.model.PurchasedPayPostListItem

interface PurchasedPayPostListener {
    fun onPayPostClicked(item: PurchasedPayPostListItem)
}
