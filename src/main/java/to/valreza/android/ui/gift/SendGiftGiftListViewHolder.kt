/*
 * Renders one gift cell in the send-gift grid: bind fills the title, formatted price and image
 * from a Gift, routes taps on the cell to the supplied GiftEventListener, and observes the shared
 * view model's selected gift on this holder's lifecycle so the cell's selected state follows the
 * current choice.
 */
package to.valreza.android.ui.gift

import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import app.databinding.ItemDmSendGiftBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import to.valreza.android.model.Gift
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.formatInt

class SendGiftGiftListViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemDmSendGiftBinding,
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    /**
     * Holders are reused for other gifts, so every field set here overwrites whatever a previous
     * gift left behind.
     */
    fun bind(vm: SendGiftViewModel, gift: Gift, eventListener: GiftEventListener) {
        val context = binding.root.context
        binding.giftTitle.text = gift.getLocalName()
        binding.giftPrice.text = gift.price.formatInt()
        binding.giftLayout.setOnClickListener { eventListener.onGiftClick(gift) }

        Glide.with(context)
            .load(gift.imageUrl)
            .apply(ValrezaGlide.defaultOptions())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.giftImage)

        // Highlights this item while it is the selected gift.
        vm.selectedGift.observe(this) { selectedGift ->
            binding.giftLayout.isSelected = selectedGift?.gift?.id == gift.id
        }
    }

    companion object {
        const val TAG = "SendGiftGiftListVH"
    }
}
