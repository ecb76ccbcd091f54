/*
 * Shows the choices of an option bottom sheet, one row per OptionBottomDialogListItem. Each row is
 * bound with its item, a flag for whether it is the final row, and the one shared listener that
 * reports picks. submitList replaces all options and redraws the list. The lifecycle owner is
 * passed on to every holder it creates.
 */
package to.valreza.android.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.OptionBottomDialogListItemBinding
import to.valreza.android.ui.model.dialog.OptionBottomDialogListItem
import to.valreza.android.utils.LifecycleAdapter

class OptionBottomSheetDialogAdapter(
    val lifecycleOwner: LifecycleOwner,
    val eventListener: OptionBottomDialogListener,
) : LifecycleAdapter<OptionBottomSheetDialogViewHolder>() {
    private var options: List<OptionBottomDialogListItem> = emptyList()

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionBottomSheetDialogViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = OptionBottomDialogListItemBinding.inflate(layoutInflater, parent, false)

        return OptionBottomSheetDialogViewHolder(lifecycleOwner, binding)
    }

    override fun bindItem(holder: OptionBottomSheetDialogViewHolder, position: Int) {
        // True only at the last index. With three options, only position 2 gets true, and with one
        // option position 0 does. The holder gets this flag so it can set the final row apart from
        // the others.
        val isLast = position == options.lastIndex

        holder.bind(options[position], isLast, eventListener)
    }

    fun submitList(items: List<OptionBottomDialogListItem>) {
        options = items

        // A full redraw also recomputes isLast, so the row that used to be last gets rebound as a
        // normal row.
        notifyDataSetChanged()
    }
}
