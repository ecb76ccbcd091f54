/*
 * A generic base for membership plan list view holders, typed by the list item subtype and tied to
 * a lifecycle owner.
 */
package to.valreza.android.ui.membership.management

import android.view.View
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.model.MembershipPlanListItem
import to.valreza.android.utils.LifecycleViewHolder

abstract class MembershipPlanListBaseViewHolder<T: MembershipPlanListItem>(
    lifecycleOwner: LifecycleOwner,
    itemView: View,
): LifecycleViewHolder(lifecycleOwner, itemView)
