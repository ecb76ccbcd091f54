/*
 * Binds one purchased product row: the layout receives the item, the holder itself as lifecycle
 * owner and the adapter's intent listener, so clicks are handled by the binding rather than here.
 * The product thumbnail is center-cropped with 8dp rounded corners and the author avatar is
 * circle-cropped, both at the profile pixel size.
 */
package to.valreza.android.ui.myPage.purchasedItems

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPurchasedProductListBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlin.math.roundToInt
import to.valreza.android.model.PurchasedProductListItem
import to.valreza.android.ui.model.myPage.purchasedProduct.PurchasedProductListAdapterIntentListener
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaGlide

class PurchasedProductListViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemPurchasedProductListBinding,
    private val intentListener: PurchasedProductListAdapterIntentListener
) :
    LifecycleViewHolder(lifecycleOwner, binding.root) {

    fun bind(item: PurchasedProductListItem) {
        // Using the holder as lifecycle owner ties anything the layout observes to this row's
        // lifecycle rather than the whole screen's.
        binding.lifecycleOwner = this
        binding.item = item
        binding.intentListener = intentListener

        val context = binding.root.context

        item.thumbnailUrl?.let { imageUrl ->
            Glide.with(context)
                .load(imageUrl)
                .override(ValrezaGlide.getProfileSizePx())
                .transform(
                    CenterCrop(),
                    RoundedCorners(ValrezaGlide.dpToPx(context, 8f).roundToInt())
                )
                .into(binding.productThumbnail)
        } ?: run {
            Glide.with(context).clear(binding.productThumbnail)
        }

        // As with the thumbnail, a missing author clears the avatar so a recycled row does not
        // keep the previous item's picture.
        if (item.author != null) {
            Glide.with(context)
                .load(item.author?.safeProfileUrl)
                .override(ValrezaGlide.getProfileSizePx())
                .circleCrop()
                .into(binding.authorThumbnail)
        } else {
            Glide.with(context).clear(binding.authorThumbnail)
        }
    }
}
