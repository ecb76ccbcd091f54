/*
 * Builds the navigation actions that lead from the live-call settings menu to the video and audio
 * call settings destinations. Each one is a NavDirections that wraps only an action id and carries
 * no arguments.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class LiveCallCelebSettingMenuFragmentDirections {
    companion object {
        /**
         * Every call creates a new directions object; the action id alone decides the destination.
         */
        fun toVideoChatSetting(): NavDirections {
            return ActionOnlyNavDirections(
                R.id.action_liveCallCelebSettingMenuFragment_to_videoChatSettingFragment
            )
        }
        fun toCelebAudioCallSetting(): NavDirections {
            return ActionOnlyNavDirections(
                R.id.action_liveCallCelebSettingMenuFragment_to_celebAudioCallSettingFragment
            )
        }
    }
}
