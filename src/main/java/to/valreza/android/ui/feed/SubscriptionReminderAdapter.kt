/*
 * Lists subscription reminders in two layouts, one for subscriptions close to expiring and one for
 * those already expired. getItemViewType maps each item's kind to an int, onCreateViewHolder
 * inflates the matching binding and holder for that int, and bindItem casts the item to the kind
 * its holder expects. submitList diffs the old list against the new one and dispatches the
 * changes. Every holder receives the lifecycle owner and this adapter, and also the view model and
 * listener when it is bound.
 */
package to.valreza.android.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemFeedListSubscriptionReminderExpiredBinding
import app.databinding.SubscriptionReminderCloseToExpirationBinding
import to.valreza.android.model.SubscriptionReminder
import to.valreza.android.utils.LifecycleAdapter

@StabilityInferred(parameters = 0)
class SubscriptionReminderAdapter(
  private val lifecycleOwner: LifecycleOwner,
  private val viewModel: FeedViewModel,
  private val listener: SubscriptionReminderListener
) : LifecycleAdapter<FeedListSubscriptionReminderViewHolder<*>>() {
  /**
   * Starts empty and is replaced as a whole by submitList.
   */
  private var items: List<SubscriptionReminder> = listOf()

  override fun getItemCount(): Int {
    return items.size
  }

  // The view type is the ordinal of the reminder kind
  override fun getItemViewType(position: Int): Int {
    // This when has no else branch and covers only these two kinds. For example, an Expired item
    // yields EXPIRED.ordinal, which onCreateViewHolder maps back to the expired layout.
    val type = when (items[position]) {
      is SubscriptionReminder.CloseToExpiration -> {
        SubscriptionReminderType.CLOSE_TO_EXPIRATION
      }
      is SubscriptionReminder.Expired -> {
        SubscriptionReminderType.EXPIRED
      }
    }

    return type.ordinal
  }

  override fun bindItem(
    holder: FeedListSubscriptionReminderViewHolder<*>,
    position: Int,
  ) {
    val item = items[position]

    // The casts hold because the holder class was chosen from the view type of this same position.
    // A holder of any other class is left unbound.
    when (holder) {
      is FeedListSubscriptionReminderCloseToExpirationViewHolder -> holder.bind(
        viewModel,
        item as SubscriptionReminder.CloseToExpiration,
        listener
      )
      is FeedListSubscriptionReminderExpiredViewHolder -> holder.bind(
        viewModel,
        item as SubscriptionReminder.Expired,
        listener
      )
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): FeedListSubscriptionReminderViewHolder<*> {
    return if (viewType == SubscriptionReminderType.CLOSE_TO_EXPIRATION.ordinal) {
      val itemBinding = SubscriptionReminderCloseToExpirationBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
      return FeedListSubscriptionReminderCloseToExpirationViewHolder(
        lifecycleOwner,
        this,
        itemBinding
      )
    } else if (viewType == SubscriptionReminderType.EXPIRED.ordinal) {
      val itemBinding = ItemFeedListSubscriptionReminderExpiredBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )

      return FeedListSubscriptionReminderExpiredViewHolder(
        lifecycleOwner,
        this,
        itemBinding
      )
    } else {
      // Any int other than the two ordinals is rejected here.
      throw IllegalArgumentException("invalid SubscriptionReminder viewType, viewType: $viewType")
    }
  }

  fun submitList(items: List<SubscriptionReminder>) {
    // The diff is computed against the current list before it is replaced. Items are then swapped
    // before dispatching so that rebinds read the new data.
    val diffResult = DiffUtil.calculateDiff(
      SubscriptionReminderDiffCallback(
        this.items,
        items
      )
    )

    this.items = items

    diffResult.dispatchUpdatesTo(this)
  }

  @StabilityInferred(parameters = 0)
  private class SubscriptionReminderDiffCallback(
    private val oldList: List<SubscriptionReminder>,
    private val newList: List<SubscriptionReminder>,
  ): DiffUtil.Callback() {
    /**
     * Reminders are matched by id. A matched reminder is rebound only when its expiresOn changes,
     * since no other field is compared.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      val oldItem = oldList[oldItemPosition]
      val newItem = newList[newItemPosition]

      return (
        oldItem.id == newItem.id
      )
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      val oldItem = oldList[oldItemPosition]
      val newItem = newList[newItemPosition]

      return (
        oldItem.expiresOn == newItem.expiresOn
      )
    }

    override fun getOldListSize(): Int {
      return oldList.size
    }

    override fun getNewListSize(): Int {
      return newList.size
    }

  }

  companion object {
    const val TAG = "FeedListReminderAdapter"
  }
}
