package to.valreza.android.ui.common

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import to.valreza.android.utils.ListGroupViewHolder

/**
 * A [ListGroupViewHolder] for SNS authentication items.
 */
open class SNSAuthListViewHolder(
	lifecycleOwner: LifecycleOwner,
	adapter: RecyclerView.Adapter<out SNSAuthListViewHolder>,
	view: View
): ListGroupViewHolder(
	lifecycleOwner = lifecycleOwner,
	adapter = adapter,
	itemView = view
)
