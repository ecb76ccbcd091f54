/*
 * Binds the rating row by setting the bar's count from the given rating and forwarding real user
 * changes to the rating listener.
 */
package to.valreza.android.ui.store

import androidx.lifecycle.LifecycleOwner
import app.databinding.RatingContentsBinding

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class StoreProductContentsRatingViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: StoreProductContentsRatingAdapter,
    private val binding: RatingContentsBinding
) : StoreProductContentsViewHolder(lifecycleOwner, adapter, binding.root) {

    /**
     * Bind rating contents.
     */
    fun bindRating(eventListener: RatingListener, rating: Int) {
        binding.run {
            productRatingBar.count = rating
            // Only a nonzero rating that differs from the old one is forwarded: 2 to 4 fires with
            // 4, while 4 to 4 or 4 to 0 fires nothing.
            productRatingBar.setOnRatingChangeListener { ratingBar, oldRating, newRating ->
                if (newRating != 0 && oldRating != newRating) {
                    eventListener.onRatingChanged(newRating)
                }
            }
        }
    }
}
