/*
 * Binds a one-post explore chunk. It sets the item and listener on the data binding, makes the
 * holder its lifecycle owner and loads the single thumbnail with its watermark through the base
 * loader. It then applies the pending bindings immediately.
 */
package to.valreza.android.ui.search

import androidx.lifecycle.LifecycleOwner
import app.databinding.SearchExplorePostChunkBinding
import to.valreza.android.ui.model.search.SearchHomeListExplorePostChunk
import to.valreza.android.ui.model.search.SearchHomeListPostItemIntentListener

class SearchHomeListPostSingleViewHolder(
    lifecycleOwner: LifecycleOwner,
    internal val binding: SearchExplorePostChunkBinding,
    private val intentListener: SearchHomeListPostItemIntentListener
) : SearchHomeListPostViewHolder(lifecycleOwner, binding.root) {

    fun bind(item: SearchHomeListExplorePostChunk.Single) {
        binding.item = item
        binding.listener = intentListener
        binding.lifecycleOwner = this

        loadImage(binding.image, item.item.thumbnailUrl, item.item.watermark)

        binding.executePendingBindings()
    }
}
