/*
 * Builds navigation actions from the chat setting screen to the welcome message editor and to the
 * chatroom notice screen; each carries only an action ID and no arguments.
 */
package to.valreza.android.ui.setting.chatSetting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class ChatSettingFragmentDirections {
  companion object {
    fun toSettingWelcomeMessageEditor(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chatSettingFragment_to_settingWelcomeMessageEditor)

    fun toChatroomNoticeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chatSettingFragment_to_chatroomNoticeFragment)
  }
}
