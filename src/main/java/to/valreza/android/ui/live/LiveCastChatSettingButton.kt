/*
 * A composable setting button for the live cast screen that shows the font-size icon with the chat
 * setting label. A tap calls isAgoraEngineReady and then opens the activity's chat settings
 * sheet.
 */
package to.valreza.android.ui.live

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import to.valreza.android.R
import to.valreza.android.ui.live.dialog.setting.LiveCastSettingBtn

class LiveCastChatSettingButton(private val activity: LiveCastActivity) {
    @Composable
    operator fun invoke() {
        LiveCastSettingBtn(
            iconRes = R.drawable.ic_font_size,
            label = stringResource(R.string.live_cast_options_chat_setting),
        ) {
            activity.isAgoraEngineReady()
            activity.settingSheetOpen.value = true
        }
    }
}
