/*
 * Builds the gift history view model, taking the application from the dialog fragment's activity
 * and the live and owner ids from the fragment.
 */
package to.valreza.android.ui.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LiveGiftHistoryViewModelFactory(
    private val fragment: LiveGiftHistoryDialogFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val application = fragment.requireActivity().application
        // The requested modelClass is ignored, so this always returns a LiveGiftHistoryViewModel
        // through an unchecked cast.
        return LiveGiftHistoryViewModel(application, liveId = fragment.liveId, ownerUid = fragment.ownerUid) as T
    }
}
