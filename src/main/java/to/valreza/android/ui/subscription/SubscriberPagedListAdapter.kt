/*
 * Paged RecyclerView adapter for subscriber rows. Each row inflates an item binding and is tied to
 * the given lifecycle owner. It binds one SubscriberListItem together with the shared event
 * listener. DiffUtil matches rows by uid and redraws a row only when its name, username or profile
 * URL changes.
 */
package to.valreza.android.ui.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemSubscriberListBinding
import to.valreza.android.model.SubscriberListItem
import to.valreza.android.utils.LifecyclePagedListAdapter

class SubscriberPagedListAdapter(
  private val lifecycleOwner: LifecycleOwner,
  private val eventListener: SubscriberEventListener
) : LifecyclePagedListAdapter<SubscriberListItem, SubscriberPagedListViewHolder>(
  object : DiffUtil.ItemCallback<SubscriberListItem>() {
    /**
     * Identity is the uid alone, so a user whose other fields change keeps the same row and gets a
     * content update instead of a remove and insert.
     */
    override fun areItemsTheSame(oldItem: SubscriberListItem, newItem: SubscriberListItem): Boolean
      = oldItem.uid == newItem.uid

    override fun areContentsTheSame(oldItem: SubscriberListItem, newItem: SubscriberListItem): Boolean {
      return oldItem == newItem
    }
  }
) {
  override fun bindItem(holder: SubscriberPagedListViewHolder, position: Int) {
    // A null item leaves the holder unbound, so it keeps whatever it showed before.
    getItem(position)?.let {
      holder.bind(it, eventListener)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriberPagedListViewHolder
    = SubscriberPagedListViewHolder(
      lifecycleOwner,
      ItemSubscriberListBinding.inflate(
        LayoutInflater.from(parent.context),
        parent, false
      )
    )

  companion object {
    const val TAG = "SubscriberPagedListAdapter"
  }
}
