/*
 * Immutable chat screen state: messages, notice and its translation flag, translation dialog
 * targets, and display preferences.
 */
package to.valreza.android.ui.model.liveCast.chat

/**
 * Every field has a default, so the no-argument constructor yields an empty state.
 */
data class LiveCastChatMainState(
    val chatList: List<LiveCastChatUi> = emptyList(),
    val notice: String? = null,
    val isTranslatedNotice: Boolean = false,

    val translationDialogTargetMsg: TranslatedMsg? = null,
    val translationToggleDialogTargetMsg: TranslatedMsg? = null,

    val enableAutoTranslation: Boolean = false,
    val chatItemTextSize: LiveCastMsgChatTextSize = LiveCastMsgChatTextSize.Normal,
    val liveCastMsgChatItemBackground: LiveCastMsgChatItemBackground = LiveCastMsgChatItemBackground.None,
)
