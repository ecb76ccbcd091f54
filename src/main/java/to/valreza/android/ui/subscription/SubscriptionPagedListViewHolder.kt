/*
 * Gives paged subscription list rows a shared lifecycle-aware base, one full-date formatter for
 * all rows, and a single bind contract that each row type implements.
 */
package to.valreza.android.ui.subscription

import android.view.View
import androidx.lifecycle.LifecycleOwner
import org.threeten.bp.format.DateTimeFormatter
import to.valreza.android.model.SubscriptionListItem
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.LifecycleViewHolder

abstract class SubscriptionPagedListViewHolder(
    lifecycleOwner: LifecycleOwner,
    itemView: View
) : LifecycleViewHolder(lifecycleOwner, itemView) {

    val dateFormatter: DateTimeFormatter =
        DateUtils.getInstance().getFullDateFormatter()

    /**
     * Subclasses fill the row from item and send user actions to eventListener; vm and position
     * are passed along for the subclass's own use.
     */
    abstract fun bind(
        vm: SubscriptionListViewModel,
        item: SubscriptionListItem,
        position: Int,
        eventListener: SubscriptionListEventListener
    )
}
