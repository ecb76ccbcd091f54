/*
 * Describes the AI twin button in a direct message room: its label, visibility, tooltip flag and
 * an optional destinationCid.
 */
package app.chat

data class DmChatRoomMisaToBtnState(
    val btnLabel: String = "",
    val isVisible: Boolean = false,
    val hasTooltip: Boolean = false,
    val destinationCid: String? = null,
)
