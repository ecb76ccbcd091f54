/*
 * Renders the chat background bottom sheet with the current background. It passes a back callback that
 * closes this sheet and reopens the settings sheet, and a handler that saves the chosen background and
 * shows a toast.
 */
package to.valreza.android.ui.live

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import to.valreza.android.ui.live.dialog.setting.LiveCastChatBackgroundSettingBottomSheetContent
import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiState

internal class ChatBackgroundSheet(
    private val hostMainUiState: State<LiveCastHostMainUiState>,
    private val activity: LiveCastActivity,
) {
    @Composable
    fun composeChatBackgroundSheet(modalBottomSheetScope: ColumnScope) {
        LiveCastChatBackgroundSettingBottomSheetContent(
            hostMainUiState.value.liveCastChatMainState.liveCastMsgChatItemBackground,
            BackgroundSheetBack(activity),
            ChatBackgroundSelected(activity)::onChatBackgroundSelected,
        )
    }
}
