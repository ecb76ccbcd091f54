/*
 * Binds one user row of the search home list. The holder becomes the binding's lifecycle owner,
 * and the item and its click listener go into the layout. The profile image loads through the
 * app's Glide helper, and the pending bindings are applied immediately so the row shows the new
 * user at once.
 */
package to.valreza.android.ui.search

import androidx.lifecycle.LifecycleOwner
import app.databinding.SearchHomeListUserBinding
import to.valreza.android.ui.model.search.SearchHomeListUserItem
import to.valreza.android.ui.model.search.SearchHomeListUserItemIntentListener
import to.valreza.android.utils.ValrezaGlide

class SearchHomeListUserViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: SearchHomeListUserAdapter,
    internal val binding: SearchHomeListUserBinding,
    private val intentListener: SearchHomeListUserItemIntentListener
) : SearchListViewHolder(lifecycleOwner, adapter, binding.root) {

    fun bind(item: SearchHomeListUserItem) {
        binding.lifecycleOwner = this

        binding.item = item
        binding.itemIntentListener = intentListener

        ValrezaGlide.loadImage(binding.profileImage, item.imageUrl)

        binding.executePendingBindings()
    }
}
