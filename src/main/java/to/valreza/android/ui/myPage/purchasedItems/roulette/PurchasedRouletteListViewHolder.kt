/*
 * Fills one purchased roulette row with its title, its description and a formatted timestamp.
 */
package to.valreza.android.ui.myPage.purchasedItems.roulette

import androidx.lifecycle.LifecycleOwner

import to.valreza.android.data.model.roulette.PurchasedRouletteListItem
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.LifecycleViewHolder

import app.databinding.PurchasedRouletteListBinding

class PurchasedRouletteListViewHolder(
    lifecycleOwner: LifecycleOwner,
    val binding: PurchasedRouletteListBinding
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    /**
     * The formatter is fetched once for each holder and reused on every bind, so rebinding a
     * recycled row does not look it up again.
     */
    private val dateFormatter = DateUtils.getInstance().getDateTimeFormatter()

    fun bind(item: PurchasedRouletteListItem) {
        binding.run {
            rewardTitle.text = item.title
            description.text = item.description
            // The raw ts value is passed straight to the shared date-time formatter.
            timestamp.text = dateFormatter.format(item.ts)
        }
    }

    companion object {
        private const val TAG = "PurchasedRouletteListVH"
    }
}
