/*
 * Base for reminder card holders: T ties each subclass to one SubscriptionReminder subtype, and
 * the shared full-date formatter renders each reminder's expiresOn.
 */
package to.valreza.android.ui.feed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import org.threeten.bp.format.DateTimeFormatter
import to.valreza.android.model.SubscriptionReminder
import to.valreza.android.utils.DateUtils

abstract class FeedListSubscriptionReminderViewHolder<T : SubscriptionReminder>(
  lifecycleOwner: LifecycleOwner,
  adapter: SubscriptionReminderAdapter,
  itemView: View,
) : FeedListViewHolder(
  lifecycleOwner, adapter, itemView
) {
  /**
   * Created once per holder and reused on every bind.
   */
  val formatter: DateTimeFormatter = DateUtils.getInstance().getFullDateFormatter()

  abstract fun bind(
    vm: FeedViewModel,
    item: T,
    eventListener: SubscriptionReminderListener
  )
}
