/*
 * Drawer menu updates, each carrying a single value that matches one field of
 * ChatRoomDrawerMainState by meaning, so a receiver can copy just that field.
 */
package app.chat

/**
 * Extends MisaToEvent, so each case can be sent wherever that event type is accepted.
 */
sealed class DrawerMenuState: MisaToEvent {
    data class BlockBtnVisibility(val isVisible: Boolean): DrawerMenuState()

    data class ReportBtnVisibility(val isVisible: Boolean): DrawerMenuState()

    data class MisaToNoticeAllowMenuVisibility(val isVisibleMisaToNoticeAllowMenu: Boolean): DrawerMenuState()

    data class MisaToNoticeAllow(val allowChatBotNotice: Boolean): DrawerMenuState()

    data class ReRollMenuVisibility(val isVisibleReRollMenu: Boolean): DrawerMenuState()

    data class MisaToHasUpdateLabel(val hasMisaToUpdate: Boolean): DrawerMenuState()

    /**
     * Unlike the other cases, which carry a Boolean flag, this one carries the dialog content
     * itself.
     */
    data class DrawerMenuReRollDialog( val reRollDialogContent: ReRollDialogContent): DrawerMenuState()
}
