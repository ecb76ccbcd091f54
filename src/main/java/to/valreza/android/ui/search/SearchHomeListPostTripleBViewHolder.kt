/*
 * Binds a three-post chunk of the B layout, with one cell at the start and two stacked cells at
 * the end. The chunk goes into the binding's typeB variable with the listener, and the holder is
 * the lifecycle owner. All three thumbnails load through the base loader before the bindings are
 * applied at once.
 */
package to.valreza.android.ui.search

import androidx.lifecycle.LifecycleOwner
import app.databinding.SearchHomeListExplorePostChunkTripleBBinding
import to.valreza.android.ui.model.search.SearchHomeListExplorePostChunk
import to.valreza.android.ui.model.search.SearchHomeListPostItemIntentListener

class SearchHomeListPostTripleBViewHolder(
    lifecycleOwner: LifecycleOwner,
    internal val binding: SearchHomeListExplorePostChunkTripleBBinding,
    private val intentListener: SearchHomeListPostItemIntentListener
) : SearchHomeListPostViewHolder(lifecycleOwner, binding.root) {

    fun bind(item: SearchHomeListExplorePostChunk.Triple.TypeB) {
        binding.typeB = item
        binding.listener = intentListener
        binding.lifecycleOwner = this

        // Each cell loads on its own, so a cell whose url is null is cleared rather than left
        // showing a recycled image.
        loadImage(binding.startImage, item.startItem.thumbnailUrl, item.startItem.watermark)
        loadImage(binding.topEndImage, item.topEndItem.thumbnailUrl, item.topEndItem.watermark)
        loadImage(binding.bottomEndImage, item.bottomEndItem.thumbnailUrl, item.bottomEndItem.watermark)

        binding.executePendingBindings()
    }
}
