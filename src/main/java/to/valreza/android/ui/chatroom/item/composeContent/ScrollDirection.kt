/*
 * Names a list scroll direction, with None meaning no movement.
 */
package to.valreza.android.ui.chatroom.item.composeContent

internal enum class ScrollDirection {
    Up,
    Down,
    None
}
