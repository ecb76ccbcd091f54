/*
 * Immutable snapshot of the chat room drawer: by default every button and menu is hidden, notices
 * are not allowed, and there is no re-roll dialog content.
 */
package app.chat

data class ChatRoomDrawerMainState(
    val isVisibleBlockBtn: Boolean = false,
    val isVisibleReportBtn: Boolean = false,
    val isVisibleMisaToNoticeAllowMenu: Boolean = false,
    val allowChatBotNotice: Boolean = false,
    val isVisibleReRollMenu: Boolean = false,
    val hasMisaToUpdate: Boolean = false,
    val reRollDialogContent: ReRollDialogContent? = null
) {
    val misaToReRollVisible: Boolean get() = isVisibleReRollMenu
}
