/*
 * Binds a feed row that prompts email verification, sending row taps and close taps to the given
 * listener.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemFeedEmailVerificationBinding
import to.valreza.android.utils.Log

class FeedEmailVerificationViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: FeedEmailVerificationAdapter,
    private val binding: ItemFeedEmailVerificationBinding,
) : FeedListViewHolder(lifecycleOwner, adapter, binding.root) {

    /**
     * setOnClickListener replaces any earlier handler, so rebinding a recycled holder does not
     * stack callbacks. Taps go only to the listener passed in the latest bind.
     */
    fun bind(eventListener: FeedEmailVerificationEventListener) {
        Log.debug("FeedEmailVerfAdp", "bind!")
        binding.emailVerificationLayout.setOnClickListener {
            eventListener.onVerifyClicked()
        }
        binding.emailVerificationLayoutCloseButton.setOnClickListener {
            eventListener.onDismissClicked()
        }
    }
}
