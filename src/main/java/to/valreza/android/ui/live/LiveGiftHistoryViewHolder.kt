/*
 * Fills one gift history row with the giver's image, name and celeb badge, a description built
 * from the gift name and count, the gift image and the heart count. The heart icon follows
 * vm.isMySelf through a LiveData observer tied to this holder's lifecycle.
 */
package to.valreza.android.ui.live

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import app.databinding.ItemLiveGiftHistoryBinding
import to.valreza.android.R
import to.valreza.android.model.LiveGiftHistoryItem
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaGlide

class LiveGiftHistoryViewHolder(lifecycleOwner: LifecycleOwner, private val binding: ItemLiveGiftHistoryBinding) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    internal fun bind(item: LiveGiftHistoryItem, vm: LiveGiftHistoryViewModel) {
        val context = binding.root.context
        item.giverProfile.let { profile ->
            ValrezaGlide.loadProfileImage(binding.profileImage, profile?.safeProfileUrl)
            binding.name.text = profile?.getSafeName(binding.root.context)
            binding.iconCertified.visibility = if (profile?.isCeleb == true) View.VISIBLE else View.GONE
        }
        // A count of 1 uses the single-gift text, and a count above 1 uses the text with the
        // count. A count of zero or less, or a missing gift or name, gives an empty description.
        binding.description.text = item.gift?.getLocalName()?.let { localName ->
            if (item.giftAmount == 1) context.getString(R.string.live_gift_history_item_desc, localName)
            else if (item.giftAmount > 1) context.getString(R.string.live_gift_history_item_desc_multiple, localName, item.giftAmount)
            else ""
        } ?: ""
        item.gift?.imageUrl?.let { imageUrl ->
            Glide.with(context).load(imageUrl).override(ValrezaGlide.getProfileSizePx()).into(binding.giftImage)
        } ?: run {
            // Clearing stops a recycled row from keeping the previous item's gift image when this
            // item has none.
            Glide.with(context).clear(binding.giftImage)
        }
        binding.heart.text = item.heartAmount.toString()

        // The holder itself is passed as the LifecycleOwner, so the icon swaps between the two
        // drawables whenever isMySelf changes while the row is bound.
        vm.isMySelf.observe(this) {
            Glide.with(context).load(
                if (it) {
                    R.drawable.ic_gold
                } else {
                    com.tnkfactory.offerrer.R.drawable.ic_heart
                }
            ).into(binding.heartIcon)
        }
    }

    companion object {
        const val TAG = "LiveGiftHistoryVH"
    }
}
