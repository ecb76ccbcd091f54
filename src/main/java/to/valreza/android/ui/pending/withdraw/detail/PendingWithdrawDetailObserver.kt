/*
 * Watches the detail screen's lifecycle and asks for the item to be loaded each time the screen
 * resumes, so it shows fresh data on first display and after returning from the edit screen.
 */
package to.valreza.android.ui.pending.withdraw.detail

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.ui.model.pending.withdraw.detail.PendingWithdrawDetailScreenIntent

internal class PendingWithdrawDetailObserver(
    private val onIntent: (PendingWithdrawDetailScreenIntent) -> Unit,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        onIntent(PendingWithdrawDetailScreenIntent.LoadPendingWithdrawItem)
    }
}
