/*
 * Two selectable tab values for the screen: User and MisaTo.
 */
package to.valreza.android.ui.chatroom

enum class DmSelectedTab {
    User,
    MisaTo
}
