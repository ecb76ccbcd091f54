/*
 * Drives a list section that holds either no rows or one header row, so the header can be toggled
 * in and out of a larger list. Each created view holder gets the lifecycle owner and a reference
 * back to this adapter, and only setHeaderVisible changes the count.
 */
package to.valreza.android.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.FeedSubscriptionRecommendedHeaderBinding
import to.valreza.android.utils.LifecycleAdapter

class FeedSubscriptionRecommendedListHeaderAdapter(
    private val lifecycleOwner: LifecycleOwner
) : LifecycleAdapter<FeedSubscriptionRecommendedListHeaderViewHolder>() {

    companion object {
        private const val TAG = "FeedSubsRcmdHeaderListAdt"
    }

    /**
     * Sole source of getItemCount: true means one row at position 0, false means none.
     */
    private var headerVisible = false

    override fun getItemCount(): Int {
        return if (headerVisible) 1 else 0
    }

    override fun bindItem(holder: FeedSubscriptionRecommendedListHeaderViewHolder, position: Int) {
        holder.bindHeader()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedSubscriptionRecommendedListHeaderViewHolder {
        return FeedSubscriptionRecommendedListHeaderViewHolder(
            lifecycleOwner = lifecycleOwner,
            adapter = this,
            binding = FeedSubscriptionRecommendedHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
        )
    }

    /**
     * @return 데이터셋이 변경되었는지 여부
     */
    fun setHeaderVisible(isVisible: Boolean): Boolean {
        return when {
            // Only a real change sends an insert or remove notice, so repeated calls with the same
            // value return false and leave the list untouched.
            isVisible && !headerVisible -> {
                headerVisible = isVisible
                notifyItemInserted(0)
                true
            }
            !isVisible && headerVisible -> {
                headerVisible = isVisible
                notifyItemRemoved(0)
                true
            }
            else -> false
        }
    }

}
