/*
 * Shows a single empty-feed status row in a RecyclerView, or nothing. The adapter keeps a
 * visibility flag that sets its item count to 0 or 1. setEmptyStatusVisible changes that flag and
 * sends the matching insert or remove at position 0. Binding passes the view model and the action
 * callback to the holder.
 */
package to.valreza.android.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.utils.LifecycleAdapter
import app.databinding.ItemFeedListEmtpyStatusBinding

@StabilityInferred(parameters = 0)
class FeedListEmptyStatusAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: FeedViewModel,
    private val eventListener: ActionCallback,
) : LifecycleAdapter<FeedListEmptyStatusViewHolder>() {

    companion object {
        private const val TAG = "FeedListEmptyStatusAdapter"
    }

    /**
     * The only state here; getItemCount reads it, so it must change only together with a
     * notification.
     */
    private var isEmptyStatusVisible = false

    override fun getItemCount(): Int = if (isEmptyStatusVisible) 1 else 0

    override fun bindItem(holder: FeedListEmptyStatusViewHolder, position: Int) {
        // The position is ignored, because there is at most one row.
        holder.bind(viewModel,eventListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeedListEmptyStatusViewHolder {
        val binding = ItemFeedListEmtpyStatusBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FeedListEmptyStatusViewHolder(lifecycleOwner, this, binding)
    }

    // Returns whether the visibility actually changed.
    fun setEmptyStatusVisible(isVisible: Boolean): Boolean {
        // The flag is changed before notifying, so that the count the RecyclerView reads after the
        // notification already matches it.
        if (isVisible && !isEmptyStatusVisible) {
            isEmptyStatusVisible = isVisible
            notifyItemInserted(0)
        } else if (!isVisible && isEmptyStatusVisible) {
            isEmptyStatusVisible = isVisible
            notifyItemRemoved(0)
        } else {
            // Repeating the current value sends no notification and returns false.
            return false
        }
        return true
    }
}
