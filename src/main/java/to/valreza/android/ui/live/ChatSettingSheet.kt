/*
 * Renders the chat settings bottom sheet from the host's current chat state. Its three actions are
 * small activity-backed callbacks: one closes the settings sheet, and the other two open the font
 * size or background sheet and close the settings sheet.
 */
package to.valreza.android.ui.live

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import to.valreza.android.ui.live.dialog.setting.LiveCastChatSettingBottomSheetContent
import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiState

internal class ChatSettingSheet(
    private val hostMainUiState: State<LiveCastHostMainUiState>,
    private val activity: LiveCastActivity,
) {
    @Composable
    fun composeChatSettingSheet(modalBottomSheetScope: ColumnScope) {
        // Reads hostMainUiState.value during composition, so the text size and background shown
        // here update whenever the host UI state changes.
        LiveCastChatSettingBottomSheetContent(
            hostMainUiState.value.liveCastChatMainState.chatItemTextSize,
            hostMainUiState.value.liveCastChatMainState.liveCastMsgChatItemBackground,
            SettingSheetBack(activity),
            OpenFontSizeSheet(activity),
            OpenBackgroundSheet(activity),
        )
    }
}
