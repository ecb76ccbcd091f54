/*
 * Binds one image banner to its view. It passes the item and click listener to data binding,
 * paints an optional background colour, and loads the background image with Glide at a size
 * derived from the banner's image size and full width. The adapter creates this holder and calls
 * bind for every position it shows.
 */
package to.valreza.android.ui.billing.chargeDialog

import android.util.Size
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import app.databinding.ChargeDialogBannersImageBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogBanner
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogBannerIntentListener
import to.valreza.android.utils.ValrezaGlide

class ChargeDialogImageBannerViewHolder(
    lifecycleOwner: LifecycleOwner,
    val binding: ChargeDialogBannersImageBinding,
    val intentListener: ChargeDialogBannerIntentListener
) : ChargeDialogBannersBaseViewHolder(lifecycleOwner, binding.root) {
    companion object {
        const val TAG = "ChargeDialogImageBannerVH"
    }

    fun bind(item: ChargeDialogBanner.ImageBanner) {
        // The holder itself is the lifecycle owner, so bound LiveData follows the holder's
        // lifecycle rather than the dialog's.
        binding.lifecycleOwner = this
        binding.imageBanner = item
        binding.intentListener = intentListener
        item.backgroundColor?.let {
            binding.backgroundImageView.setBackgroundColor(it.toInt())
        }

        // If the size calculation throws, a full-width square is used, so the image still loads.
        val size = try {
            ValrezaGlide.calcSizeForWidth(
                item.backgroundImageSize,
                ValrezaGlide.getFullWidthPx()
            )
        } catch (e: Exception) {
            Size(ValrezaGlide.getFullWidthPx(), ValrezaGlide.getFullWidthPx())
        }
        Glide.with(binding.backgroundImageView)
            .load(item.backgroundImageUrl)
            .override(size.width, size.height)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.backgroundImageView)

        // Applies bindings at once so a recycled view does not briefly show the previous banner.
        binding.executePendingBindings()
    }
}
