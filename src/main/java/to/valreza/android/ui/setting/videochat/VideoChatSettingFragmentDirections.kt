/*
 * Supplies the argument-free navigation action from the video chat setting screen to its notice
 * setting screen; instances cannot be created.
 */
package to.valreza.android.ui.setting.videochat

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class VideoChatSettingFragmentDirections private constructor() {
    companion object {
        fun toVideoChatNoticeSetting(): NavDirections =
            ActionOnlyNavDirections(R.id.action_videoChatSettingFragment_to_videoChatNoticeSettingFragment)
    }
}
