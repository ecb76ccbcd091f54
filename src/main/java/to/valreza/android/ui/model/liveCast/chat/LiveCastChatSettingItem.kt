/*
 * Pairs a setting's display title with whether it is currently selected.
 */
package to.valreza.android.ui.model.liveCast.chat

data class LiveCastChatSettingItem(
    val title: String,
    val isSelected: Boolean
)
