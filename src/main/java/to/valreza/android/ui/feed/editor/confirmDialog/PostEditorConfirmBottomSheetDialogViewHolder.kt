/*
 * Binds one membership plan row in the post editor's confirm bottom sheet. It always sets the
 * title, and it shows the disabled label only for disabled items; otherwise the label is GONE, so
 * it takes no space.
 */
package to.valreza.android.ui.feed.editor.confirmDialog

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPostEditorConfirmMembershipPlanBinding
import to.valreza.android.model.PostEditorConfirmMembershipListItem
import to.valreza.android.utils.LifecycleViewHolder

class PostEditorConfirmBottomSheetDialogViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemPostEditorConfirmMembershipPlanBinding
) : LifecycleViewHolder(lifecycleOwner, binding.root) {
    fun bind(item: PostEditorConfirmMembershipListItem) {
        binding.membershipPlanTitle.text = item.title
        binding.disabledLabel.visibility = if (item.isDisabled) View.VISIBLE else View.GONE
    }
}
