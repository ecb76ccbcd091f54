/*
 * Binds one purchased pay-post row: hands the item to the data-binding layout, loads the author
 * avatar through ValrezaGlide and the post thumbnail through Glide, and forwards row taps to the
 * listener the adapter supplies.
 */
package to.valreza.android.ui.myPage.purchasedItems

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPurchasedPayPostListBinding
import com.bumptech.glide.Glide
import to.valreza.android.model.PurchasedPayPostListItem
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaGlide

class PurchasedPayPostPagedListViewHolder(lifecycleOwner: LifecycleOwner, private val binding: ItemPurchasedPayPostListBinding) :
    LifecycleViewHolder(lifecycleOwner, binding.root) {

    companion object {
        const val TAG = "PurchasedPayPostListVH"
    }

    fun bind(item: PurchasedPayPostListItem, eventListener: PurchasedPayPostListener) {
        binding.item = item

        val context = binding.root.context

        ValrezaGlide.loadProfileImage(binding.authorProfileImage, item.author?.profileUrl)

        // With no thumbnail URL the view is cleared, because holders are recycled and the previous
        // row's image would otherwise stay visible.
        item.thumbnailUrl?.let { imageUrl ->
            Glide.with(context)
                .load(imageUrl)
                .override(ValrezaGlide.getProfileSizePx())
                .dontAnimate()
                .into(binding.thumbnailImage)
        } ?: run {
            Glide.with(context).clear(binding.thumbnailImage)
        }

        binding.root.setOnClickListener {
            eventListener.onPayPostClicked(item)
        }
    }
}
