/*
 * Binds one emoticon cell: it loads the image and reports taps anywhere on the cell to the
 * caller's listener with that emoticon.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import app.databinding.ItemEmoticonSelectorBinding
import to.valreza.android.R
import to.valreza.android.api.model.Emoticon
import to.valreza.android.utils.LifecycleViewHolder

class EmoticonViewHolder(
    lifecycleOwner: LifecycleOwner,
    val binding: ItemEmoticonSelectorBinding
) : LifecycleViewHolder(lifecycleOwner, binding.root) {
    fun bind(item: Emoticon, eventListener: (Emoticon) -> Unit) {
        // Glide's single-size override sets width and height alike, so the image is decoded square
        // at the chat emoticon dimension.
        Glide
            .with(binding.root.context)
            .load(item.imageUrl).override(
                resources.getDimensionPixelSize(R.dimen.chat_item_emoticon_size)
            ).into(binding.emoticonImage)
        binding.root.setOnClickListener { eventListener.invoke(item) }
    }
}
