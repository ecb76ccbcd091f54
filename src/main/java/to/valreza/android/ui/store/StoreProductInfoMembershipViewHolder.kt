/*
 * Shows one membership plan title string in a list row.
 */
package to.valreza.android.ui.store

import androidx.lifecycle.LifecycleOwner
import app.databinding.StoreProductInfoMembershipBinding
import to.valreza.android.utils.LifecycleViewHolder

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class StoreProductInfoMembershipViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: StoreProductInfoMembershipBinding
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    /**
     * Bind membership plan info.
     */
    fun bindMembership(item: String) {
        binding.membershipPlanTitle.text = item
    }
}
