/*
 * Binds one option row of a bottom-sheet list: the row shows its item, is marked not enabled when
 * it is the last one, and passes taps to the listener.
 */
package to.valreza.android.ui.dialog

import androidx.lifecycle.LifecycleOwner
import app.databinding.OptionBottomDialogListItemBinding
import to.valreza.android.ui.model.dialog.OptionBottomDialogListItem
import to.valreza.android.utils.LifecycleViewHolder

class OptionBottomSheetDialogViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: OptionBottomDialogListItemBinding,
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    fun bind(item: OptionBottomDialogListItem, isLastItem: Boolean, eventListener: OptionBottomDialogListener) {
        binding.item = item
        binding.enabled = !isLastItem
        // Every row, the last one included, passes its item on tap.
        binding.root.setOnClickListener {
            eventListener.onItemSelected(item)
        }
    }
}
