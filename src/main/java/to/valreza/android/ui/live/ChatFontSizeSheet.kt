/*
 * Renders the chat font size bottom sheet with the current text size. It passes a back callback that
 * closes this sheet and reopens the settings sheet, and a handler that stores the chosen size.
 */
package to.valreza.android.ui.live

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import to.valreza.android.ui.live.dialog.setting.LiveCastChatFontSizeSettingBottomSheetContent
import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiState

internal class ChatFontSizeSheet(
    private val hostMainUiState: State<LiveCastHostMainUiState>,
    private val activity: LiveCastActivity,
) {
    @Composable
    fun composeChatTextSizeSheet(modalBottomSheetScope: ColumnScope) {
        LiveCastChatFontSizeSettingBottomSheetContent(
            hostMainUiState.value.liveCastChatMainState.chatItemTextSize,
            FontSizeSheetBack(activity),
            ChatTextSizeSelected(activity)::onChatTextSizeSelected,
        )
    }
}
