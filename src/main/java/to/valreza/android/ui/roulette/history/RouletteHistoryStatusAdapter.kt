/*
 * Supplies a single status row whose holder is bound to the roulette history view model, so its
 * content comes from that model rather than from list data.
 */
package to.valreza.android.ui.roulette.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.RouletteHistoryStatusBinding
import to.valreza.android.ui.roulette.RouletteHistoryViewModel
import to.valreza.android.utils.LifecycleAdapter

class RouletteHistoryStatusAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: RouletteHistoryViewModel
) : LifecycleAdapter<RouletteHistoryListStatusViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouletteHistoryListStatusViewHolder {
        val binding = RouletteHistoryStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RouletteHistoryListStatusViewHolder(lifecycleOwner, this, binding)
    }

    /**
     * Always one row, and the position is ignored when binding.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun bindItem(holder: RouletteHistoryListStatusViewHolder, position: Int) {
        // Every bind hands the holder the same view model instance.
        return holder.bind(vm)
    }
}
