/*
 * Click callbacks for the store list: one for an authentic store item, one for the web-store
 * button.
 */
package to.valreza.android.ui.model.post.wall

import to.valreza.android.model.StoreListItem

interface PostListStoreAdapterIntentListener {
    fun onItemClicked(item: StoreListItem.AuthenticStoreItem)
    fun onGoToWebStoreButtonClicked()
}
