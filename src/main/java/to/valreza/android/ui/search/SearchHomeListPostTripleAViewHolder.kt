/*
 * Binds a three-post chunk of the A layout, with two stacked cells at the start and one cell at
 * the end. It sets the chunk and listener on the binding, uses the holder as lifecycle owner and
 * loads all three thumbnails through the base loader before applying the bindings immediately.
 */
package to.valreza.android.ui.search

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemSearchHomeListExplorePostChunkTripleABinding
import to.valreza.android.ui.model.search.SearchHomeListExplorePostChunk
import to.valreza.android.ui.model.search.SearchHomeListPostItemIntentListener

class SearchHomeListPostTripleAViewHolder(
    lifecycleOwner: LifecycleOwner,
    internal val binding: ItemSearchHomeListExplorePostChunkTripleABinding,
    private val intentListener: SearchHomeListPostItemIntentListener
) : SearchHomeListPostViewHolder(lifecycleOwner, binding.root) {

    fun bind(item: SearchHomeListExplorePostChunk.Triple.TypeA) {
        binding.chunk = item
        binding.listener = intentListener
        binding.lifecycleOwner = this

        // Each cell loads on its own, so a cell whose url is null is cleared rather than left
        // showing a recycled image.
        loadImage(binding.topStartImage, item.topStartItem.thumbnailUrl, item.topStartItem.watermark)
        loadImage(binding.bottomStartImage, item.bottomStartItem.thumbnailUrl, item.bottomStartItem.watermark)
        loadImage(binding.endImage, item.endItem.thumbnailUrl, item.endItem.watermark)

        binding.executePendingBindings()
    }
}
