/*
 * Shows the single cover row of the product contents list. Each call builds a fresh media pager
 * adapter and hands it the cover URLs, then shows the page indicator only when there is more than
 * one cover to swipe through.
 */
package to.valreza.android.ui.store

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemStoreProductContentsCoverBinding

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class StoreProductContentsCoverViewHolder(
    private val lifecycleOwner: LifecycleOwner,
    adapter: StoreProductContentsCoverAdapter,
    private val binding: ItemStoreProductContentsCoverBinding
) : StoreProductContentsViewHolder(lifecycleOwner, adapter, binding.root) {

    /**
     * Show product covers.
     */
    fun showCovers(list: List<String>) {
        val adapter = StoreProductCoverMediaListAdapter(lifecycleOwner)
        binding.productCoverViewPager.adapter = adapter
        adapter.submitList(list)

        val indicator = binding.productCoverPagerIndicator
        val size = list.size
        // With zero or one URL the indicator is hidden; with two covers it is attached to the
        // pager and shown.
        if (size > 1) {
            indicator.attachToViewPager2(binding.productCoverViewPager)
            indicator.isVisible = true
        } else {
            indicator.attachToViewPager2(null)
            indicator.isVisible = false
        }
    }
}
