/*
 * The notification settings menu: push and e-mail rows drawn by NotificationSettingHomeScreen.
 * Push opens the creator or the fan push settings, by the signed-in user's type; e-mail opens the
 * e-mail settings.
 */
package to.valreza.android.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentNotificationSettingHomeBinding
import to.valreza.android.model.SettingNotificationType
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.setting.notification.NotificationSettingEventListener
import to.valreza.android.ui.setting.notification.NotificationSettingHomeFragmentDirections
import to.valreza.android.ui.setting.notification.NotificationSettingHomeScreen
import to.valreza.android.utils.navigateSafe

/**
 * It listens to the Compose screen's row selections through NotificationSettingEventListener.
 */
class NotificationSettingHomeFragment : Fragment(), NotificationSettingEventListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentNotificationSettingHomeBinding.inflate(inflater, container, false).apply {
            // Disposes the composition along with the fragment's view lifecycle.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                // Each SettingNotificationType value becomes a row, in declaration order.
                NotificationSettingHomeScreen(
                    typeList = SettingNotificationType.values().toList(),
                    eventListener = this@NotificationSettingHomeFragment
                )
            }
        }.root

    override fun onNotificationTypeSelected(type: SettingNotificationType) {
        // A when used as an expression over the enum must cover every value, so a new notification
        // type will not compile until it gets a branch here.
        val directions = when (type) {
            // isCeleb is read when the row is tapped. Both null and false lead to the fan push
            // settings.
            SettingNotificationType.NOTI_PUSH ->
                if (ValrezaRepository.getInstance().isCeleb.value == true) {
                    NotificationSettingHomeFragmentDirections.actionToNotificationSettingPushCelebFragment()
                } else {
                    NotificationSettingHomeFragmentDirections.actionToNotificationSettingPushFanFragment()
                }
            SettingNotificationType.NOTI_EMAIL ->
                NotificationSettingHomeFragmentDirections.actionToNotificationSettingEmailFragment()
        }
        findNavController().navigateSafe(directions)
    }
}
