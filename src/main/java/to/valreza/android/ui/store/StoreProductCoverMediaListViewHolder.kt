/*
 * Holds one page of the product cover pager and loads a cover image URL into it with Glide.
 */
package to.valreza.android.ui.store

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import app.databinding.ItemStoreProductCoverMediaListBinding
import to.valreza.android.utils.LifecycleViewHolder

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class StoreProductCoverMediaListViewHolder(
    lifecycleOwner: LifecycleOwner,
    parent: ViewGroup,
    private val binding: ItemStoreProductCoverMediaListBinding
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    /**
     * Load Cover Image.
     */
    fun loadImage(imageUrl: String) {
        // Glide.with(view) ties the request to the view's host lifecycle, so loading stops when
        // that host is destroyed.
        Glide.with(binding.root)
            .load(imageUrl)
            .into(binding.coverImage)
    }
}
