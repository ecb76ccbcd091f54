/*
 * Binds a two-post explore chunk. It puts the chunk and the click listener on the data binding and
 * makes the holder the binding's lifecycle owner. It then loads the start and end thumbnails with
 * their watermarks through the shared base loader and applies the bindings at once.
 */
package to.valreza.android.ui.search

import androidx.lifecycle.LifecycleOwner
import app.databinding.SearchHomeListExplorePostChunkDoubleBinding
import to.valreza.android.ui.model.search.SearchHomeListExplorePostChunk
import to.valreza.android.ui.model.search.SearchHomeListPostItemIntentListener

class SearchHomeListPostDoubleViewHolder(
    lifecycleOwner: LifecycleOwner, internal val binding: SearchHomeListExplorePostChunkDoubleBinding,
    private val intentListener: SearchHomeListPostItemIntentListener
) : SearchHomeListPostViewHolder(lifecycleOwner, binding.root) {

    fun bind(item: SearchHomeListExplorePostChunk.Double) {
        binding.chunk = item
        binding.intentListener = intentListener
        // The holder itself serves as the lifecycle owner for the layout's bindings.
        binding.lifecycleOwner = this

        loadImage(binding.startImage, item.startItem.thumbnailUrl, item.startItem.watermark)
        loadImage(binding.endImage, item.endItem.thumbnailUrl, item.endItem.watermark)

        // Applies the binding values now instead of on the next frame, so a recycled row does not
        // briefly show the previous chunk.
        binding.executePendingBindings()
    }
}
