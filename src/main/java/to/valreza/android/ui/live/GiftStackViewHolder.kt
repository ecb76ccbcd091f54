/*
 * Binds one gift entry of the live chat to a stacked-gift row. It toggles the shadow, loads the
 * gift image each time the gift LiveData emits, and forwards any tap on the row to the listener's
 * onAction.
 */
package to.valreza.android.ui.live

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemGiftStackBinding
import to.valreza.android.model.LiveChatListItem
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaGlide

class GiftStackViewHolder(
    private val lifecycleOwner: LifecycleOwner,
    val binding: ItemGiftStackBinding
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    fun bind(
        gift: LiveChatListItem,
        showShadow: Boolean,
        pos: Int,
        eventListener: LiveEventListener
    ) {
        binding.giftShadow.visibility = if (showShadow) View.VISIBLE else View.GONE

        // This cast throws ClassCastException for any other LiveChatListItem type, so only Gift
        // items may be bound here.
        gift as LiveChatListItem.Gift
        gift.gift.observe(this) { value ->
            ValrezaGlide.loadImage(binding.giftImage, value?.imageUrl)
        }

        binding.root.setOnClickListener {
            eventListener.onAction()
        }
    }

    companion object {
        const val TAG = "GiftStackVH"
    }
}
