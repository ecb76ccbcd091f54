/*
 * Binds one RouletteHistoryHofListItem into a recycled row. A Participant loads the profile image,
 * name and the me-indicator. An Empty item clears the image and shows placeholder text. Every
 * branch sets all three views, so nothing carries over from the item bound before.
 */
package to.valreza.android.ui.roulette.history

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemRouletteHistoryHofListBinding
import com.bumptech.glide.Glide
import to.valreza.android.R
import to.valreza.android.data.model.roulette.RouletteHistoryHofListItem
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaGlide

class RouletteHistoryHofListViewHolder(lifecycleOwner: LifecycleOwner, private val binding: ItemRouletteHistoryHofListBinding): LifecycleViewHolder(lifecycleOwner, binding.root) {
    companion object {
        private const val TAG = "RouletteHistoryHofListVH"
    }

    fun bind(item: RouletteHistoryHofListItem) {
        val context = binding.root.context
        when (item) {
            is RouletteHistoryHofListItem.Participant -> {
                ValrezaGlide.loadImage(binding.profileImage, item.profile.safeProfileUrl)
                binding.name.text = item.profile.getSafeName(context)
                binding.indicatorMe.visibility = if(item.isMe) View.VISIBLE else View.GONE
            }
            is RouletteHistoryHofListItem.Empty -> {
                // Clears an image left from a participant previously bound to this recycled row.
                Glide.with(binding.profileImage).clear(binding.profileImage)
                binding.name.text = context.getString(R.string.roulette_history_status_hof_item_empty)
                // Hidden explicitly, or a recycled row that marked the current user would keep the
                // indicator.
                binding.indicatorMe.visibility = View.GONE
            }
        }
    }
}
