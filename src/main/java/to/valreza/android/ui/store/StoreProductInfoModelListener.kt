/*
 * Callback that receives a uid string when one is clicked.
 */
package to.valreza.android.ui.store

interface StoreProductInfoModelListener {
    fun onUidClick(uid: String)
}
