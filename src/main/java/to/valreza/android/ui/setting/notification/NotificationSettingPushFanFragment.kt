/*
 * Shows a fan's push notification settings: NotificationSettingPushScreen in the layout's compose
 * view, driven by NotificationSettingPushViewModel. Changes made on the screen are sent when the
 * fragment stops.
 */
package to.valreza.android.ui.setting.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.databinding.FragmentNotificationSettingBinding

class NotificationSettingPushFanFragment : NotificationSettingPushFanFragmentBase() {

    private val viewModel: NotificationSettingPushViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentNotificationSettingBinding.inflate(inflater, container, false).apply {
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent { NotificationSettingPushScreen(notificationSettingScreenState = viewModel) }
        }.root

    override fun onStop() {
        super.onStop()
        viewModel.savePendingSettings()
    }
}
