/*
 * Serves as a plain (String) -> Unit callback that shows a ban toast by launching a coroutine in
 * the view model's scope.
 */
package to.valreza.android.ui.live

import androidx.lifecycle.viewModelScope
import to.valreza.android.utils.valrezaLaunch

internal class BanLiveStreamWatcherCallback(
    private val viewModel: LiveAgoraViewModel
)  :   (String) -> Unit {

    override fun invoke(message: String) {
        showToast(message)
    }

    /**
     * The launch lets the non-suspending invoke return at once, and the work is cancelled with the
     * view model.
     */
    private fun showToast(message: String) = viewModel.viewModelScope.valrezaLaunch {
        showBanToast(message)
    }
}
