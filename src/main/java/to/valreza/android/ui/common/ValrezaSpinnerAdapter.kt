/*
 * Feeds ValrezaSpinnerViewItem rows into a RecyclerView. It creates one ValrezaSpinnerViewHolder per
 * visible row and hands it eventListener, so a click on a row reports that row's index.
 */
package to.valreza.android.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpinnerSelectablesBinding

class ValrezaSpinnerAdapter(private val eventListener: ItemClickListener) :
    RecyclerView.Adapter<ValrezaSpinnerViewHolder>() {

    private var items: List<ValrezaSpinnerViewItem> = listOf()

    override fun onBindViewHolder(holder: ValrezaSpinnerViewHolder, position: Int) {
        holder.bind(items[position], position, eventListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ValrezaSpinnerViewHolder {
        return ValrezaSpinnerViewHolder(
            SpinnerSelectablesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    /**
     * Keeps the given list as it is and redraws every row; there is no diffing, and an empty list
     * shows no rows.
     */
    fun submitItems(itemList: List<ValrezaSpinnerViewItem>) {
        items = itemList
        notifyDataSetChanged()
    }
}
