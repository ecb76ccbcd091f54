/*
 * Binds one ValrezaSpinnerViewItem to its icon and title views and reports taps to an
 * ItemClickListener.
 */
package to.valreza.android.ui.common

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpinnerSelectablesBinding

class ValrezaSpinnerViewHolder(private val binding: SpinnerSelectablesBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ValrezaSpinnerViewItem, index: Int, eventListener: ItemClickListener) {
        // Set again on each bind, so a recycled holder reports the index it was last bound to.
        binding.root.setOnClickListener {
            eventListener.onItemClick(index)
        }
        binding.selectableItemIcon.setImageResource(item.icon)
        binding.selectableItemTitle.text = item.title
        // Applied only when the item has a tint; otherwise the color filter is cleared.
        val tint = item.iconTint
        if (tint != null) binding.selectableItemIcon.setColorFilter(tint) else binding.selectableItemIcon.clearColorFilter()
    }
}
