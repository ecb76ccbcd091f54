/*
 * Supplies exactly one header row, inflated from the header binding and built with the lifecycle
 * owner and this adapter. Binding passes no data and only asks the holder to draw its header.
 */
package to.valreza.android.ui.roulette.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.RouletteHistoryHeaderBinding
import to.valreza.android.utils.LifecycleAdapter

class RouletteHistoryHeaderAdapter(
    private val lifecycleOwner: LifecycleOwner
) : LifecycleAdapter<RouletteHistoryListHeaderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouletteHistoryListHeaderViewHolder {
        val binding = RouletteHistoryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RouletteHistoryListHeaderViewHolder(lifecycleOwner, this, binding)
    }

    /**
     * Fixed at one, so the header appears once whatever the list below holds.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun bindItem(holder: RouletteHistoryListHeaderViewHolder, position: Int) {
        holder.bindHeader()
    }
}
