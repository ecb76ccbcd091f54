/*
 * Shows a list of gifts, one row each with the gift's name, formatted price and image. Tapping a
 * row passes the gift id to the listener. A shared LiveData of the selected gift sets each row's
 * selected state. Rows observe it as LifecycleViewHolder owners built from the adapter's
 * lifecycleOwner, and list changes are diffed by GiftDiffCallback.
 */
package to.valreza.android.ui.chatroom

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import app.databinding.ItemDmSendGiftBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import to.valreza.android.model.Gift
import to.valreza.android.utils.LifecycleListAdapter
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.formatInt

class DmSendGiftGiftAdapter(
    private val lifecycleOwner: LifecycleOwner,
    val context: Context,
    private val dmSendGiftItemListener: GiftSelectListener,
    private val selectedGift: LiveData<Gift?>
) : LifecycleListAdapter<Gift, DmSendGiftGiftAdapter.ViewHolder>(GiftDiffCallback()) {
    override fun bindItem(holder: ViewHolder, position: Int) {
        val item = getItem(position) as Gift
        holder.bind(item, context, dmSendGiftItemListener, selectedGift)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false for attach leaves adding the row to the parent to the RecyclerView.
        val binding = ItemDmSendGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(lifecycleOwner, binding)
    }

    class ViewHolder(lifecycleOwner: LifecycleOwner, private val binding: ItemDmSendGiftBinding) :
        LifecycleViewHolder(lifecycleOwner, binding.root) {
        fun bind(
            gift: Gift,
            context: Context,
            dmSendGiftItemListener: GiftSelectListener,
            selectedGift: LiveData<Gift?>
        ) {
            binding.giftTitle.text = gift.getLocalName()
            binding.giftPrice.text = gift.price.formatInt()
            binding.giftLayout.setOnClickListener {
                dmSendGiftItemListener.onGiftSelected(gift.id)
            }
            // Each bind registers an observer with this holder as owner. Because ids are compared,
            // only the row whose gift id matches is selected, and a null selection clears every
            // row.
            selectedGift.observe(this) {
                binding.giftLayout.isSelected = it?.id == gift.id
            }

            val raw = Uri.parse(gift.imageUrl)
            // Only the scheme is replaced with https; host, path and query stay as parsed, so a
            // URL with scheme http keeps everything else.
            val secure = raw.buildUpon().scheme("https").build()

            // The image is loaded with the adapter's context and a crossfade transition into
            // giftImage.
            Glide.with(context)
                .load(secure)
                .apply(ValrezaGlide.defaultOptions())
                .transition(withCrossFade())
                .into(binding.giftImage)
        }
    }

    companion object {
        const val TAG = "DmSendGiftGiftAdapter"
    }
}
