/*
 * The list row for an inauthentic store item. It carries no per-item data: binding only hands the
 * shared intent listener to the layout's data binding.
 */
package to.valreza.android.ui.feed.wall.storeList

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemStoreInauthenticBinding
import to.valreza.android.ui.feed.PostListViewHolder
import to.valreza.android.ui.model.post.wall.PostListStoreAdapterIntentListener

class StoreInauthenticViewHolder(
  lifecycleOwner: LifecycleOwner,
  adapter: StoreListAdapter,
  private val binding: ItemStoreInauthenticBinding,
  private val intentListener: PostListStoreAdapterIntentListener,
) : PostListViewHolder(lifecycleOwner, adapter, binding.root) {
  companion object {
    const val TAG = "StoreInauthenticVH"
  }

  /**
   * StoreListAdapter.bindItem calls this on every bind, and the item itself is never passed.
   */
  fun bindIntentListener() {
    binding.intentListener = intentListener
  }
}
