/*
 * Exposes a single LiveData for the notification settings screens, bound once at construction to
 * needsEmailVerifyLive on the ValrezaRepository singleton instead of holding its own state.
 */
package to.valreza.android.ui.setting.notification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import to.valreza.android.repo.ValrezaRepository

@HiltViewModel
class NotificationSettingHomeViewModel @Inject constructor(
    app: Application
): AndroidViewModel(app) {

    val notificationEnabled: LiveData<Boolean> = ValrezaRepository.getInstance().needsEmailVerifyLive

    companion object {
        const val TAG = "NotiSettingHomeVM"
    }
}
