/*
 * Holds tutorial paging state: page starts at 1, and isLastPage turns true only when page equals
 * 5.
 */
package to.valreza.android.ui.videochat

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import to.valreza.android.repo.ValrezaRepository

class VideoChatFanTutorialViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Read once when the view model is built, so later changes to the repository's live value are
     * not seen here, and a null value counts as false.
     */
    val isFan = ValrezaRepository.getInstance().needsEmailVerifyLive.value == true
    val page = MutableLiveData(1)
    val isLastPage = page.map { it == 5 }

    companion object {
        const val TAG = "VideoChatFanTutorialVM"
    }
}
