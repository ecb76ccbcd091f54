/*
 * Header view holder for the roulette history list, built from a RouletteHistoryHeaderAdapter and
 * a header binding; bindHeader sets no views.
 */
package to.valreza.android.ui.roulette.history

import androidx.lifecycle.LifecycleOwner
import app.databinding.RouletteHistoryHeaderBinding

class RouletteHistoryListHeaderViewHolder(lifecycleOwner: LifecycleOwner, adapter: RouletteHistoryHeaderAdapter, private val binding: RouletteHistoryHeaderBinding): RouletteHistoryListBaseViewHolder(lifecycleOwner, adapter, binding.root) {
    fun bindHeader() {
    }
}
