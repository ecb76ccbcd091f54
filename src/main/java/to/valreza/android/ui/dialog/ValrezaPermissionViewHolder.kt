/*
 * Shows one permission entry in a dialog list by putting the given string into the row's
 * permission text view.
 */
package to.valreza.android.ui.dialog

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemDialogPermissionListBinding
import to.valreza.android.utils.LifecycleViewHolder

@StabilityInferred(parameters = 0)
internal class ValrezaPermissionViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemDialogPermissionListBinding
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    fun setItemText(item: String) {
        binding.permission.text = item
    }
}
