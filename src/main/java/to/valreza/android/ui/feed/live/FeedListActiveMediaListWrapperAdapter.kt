/*
 * Adapter that shows zero rows or one row holding the active-media list. updateVisibility switches
 * between the two. Every row is bound to the one ActiveMediaListState given at construction.
 */
package to.valreza.android.ui.feed.live

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ActiveMediaListWrapperBinding
import to.valreza.android.ui.model.post.feed.activeMediaList.ActiveMediaListState
import to.valreza.android.ui.model.post.feed.activeMediaList.ActiveMediaListUiState
import to.valreza.android.utils.LifecycleAdapter

class FeedListActiveMediaListWrapperAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val state: ActiveMediaListState,
) :
    LifecycleAdapter<FeedListActiveMediaListWrapperViewHolder>() {
    /**
     * getItemCount reads this flag, so change it through updateVisibility, which pairs each flip
     * with a notification at position 0.
     */
    var visible = false

    override fun getItemCount(): Int {
        return if (visible) {
            1
        } else {
            0
        }
    }

    override fun bindItem(holder: FeedListActiveMediaListWrapperViewHolder, position: Int) {
        holder.bind(state)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeedListActiveMediaListWrapperViewHolder =
        FeedListActiveMediaListWrapperViewHolder(
            lifecycleOwner,
            this,
            ActiveMediaListWrapperBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * Returns true only when the flag flips. false to true reports an insert at 0, and true to
     * false reports a removal. Passing the current value, such as true while already visible,
     * returns false.
     */
    fun updateVisibility(visible: Boolean): Boolean {
        var changed = false
        if (visible && !this.visible) {
            // The flag is set before notifying, so getItemCount already gives the new size when
            // the change is announced.
            this.visible = visible
            notifyItemInserted(0)
            changed = true
        } else if (!visible && this.visible) {
            this.visible = visible
            notifyItemRemoved(0)
            changed = true
        }

        return changed
    }

    /** Shown while the list has items, as the feed's state counts it. */
    fun submitUiState(uiState: ActiveMediaListUiState) {
        updateVisibility(uiState.items.isNotEmpty())
    }
}
