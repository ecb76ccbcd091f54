/*
 * Renders one history row on the roulette home screen as formatted text built from the profile
 * name and the reward, and forwards clicks on the whole row to the given listener.
 */
package to.valreza.android.ui.roulette

import androidx.lifecycle.LifecycleOwner
import app.databinding.RouletteHomeHistoryBinding
import androidx.core.text.HtmlCompat
import to.valreza.android.R
import to.valreza.android.data.model.roulette.RouletteHistoryItem
import to.valreza.android.utils.LifecycleViewHolder

class RouletteHomeHistoryListViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: RouletteHomeHistoryBinding
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    fun bind(item: RouletteHistoryItem, eventListener: RouletteHistoryItemListener) {
        val context = binding.root.context
        with(binding) {
            // A missing profile or reward becomes an empty string, so the row still renders.
            content.text = HtmlCompat.fromHtml(
                context.getString(
                    R.string.roulette_home_history_item_content,
                    item.profile?.getSafeName(context) ?: "",
                    item.rouletteReward ?: ""
                ),
                0
            )
            // Set again on every bind, so a recycled row reports its current item.
            root.setOnClickListener {
                eventListener.onItemClicked(item)
            }
        }
    }

    companion object {
        const val TAG = "RouletteHomeHistoryVH"
    }
}
