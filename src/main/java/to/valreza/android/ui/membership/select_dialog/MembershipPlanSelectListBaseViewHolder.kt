/*
 * Common base for the plan select list's view holders. It builds a LifecycleViewHolder from a
 * lifecycle owner and a view, and T names the item subtype shown.
 */
package to.valreza.android.ui.membership.select_dialog

import android.view.View
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.model.MembershipPlanSelectListItem
import to.valreza.android.utils.LifecycleViewHolder

abstract class MembershipPlanSelectListBaseViewHolder<T : MembershipPlanSelectListItem>(
    lifecycleOwner: LifecycleOwner,
    itemView: View,
) : LifecycleViewHolder(lifecycleOwner, itemView)
