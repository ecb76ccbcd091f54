/*
 * Supplies a single email-verification row to the feed, shown only after setVisible(true). Each
 * bind hands the verify and dismiss listener to the holder. Each visibility change logs the old
 * and new values and redraws the list.
 */
package to.valreza.android.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemFeedEmailVerificationBinding
import to.valreza.android.utils.Log
import to.valreza.android.utils.LifecycleAdapter

@StabilityInferred(parameters = 0)
class FeedEmailVerificationAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: FeedEmailVerificationEventListener,
) : LifecycleAdapter<FeedEmailVerificationViewHolder>() {
    private var isVisible = false
    /**
     * The count is only ever 0 or 1, which is why bindItem does not use position.
     */
    override fun getItemCount(): Int = if (isVisible) 1 else 0
    override fun bindItem(holder: FeedEmailVerificationViewHolder, position: Int) {
        Log.debug(TAG, "onBindLifecycleViewHolder")
        holder.bind(eventListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedEmailVerificationViewHolder {
        Log.debug(TAG, "onCreateViewHolder")
        return FeedEmailVerificationViewHolder(
            lifecycleOwner,
            this,
            ItemFeedEmailVerificationBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    fun submitUiState(isVisible: Boolean) = setVisible(isVisible)

    fun setVisible(isVisible: Boolean) {
        // Both the previous and the requested value are logged before the field is overwritten, so
        // a repeated call with the same value still shows in the log.
        Log.debug(TAG, "this.isVisible: ${this.isVisible} isVisible: $isVisible")
        this.isVisible = isVisible
        notifyDataSetChanged()
    }

    @Suppress("UNUSED")
    companion object {
        private const val TAG = "FeedEmailVerfAdp"
    }
}
