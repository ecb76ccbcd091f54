/*
 * Outcome of a video or voice call request made from a DM room's toolbar. SUCCESS means the call
 * went out; the other values name why it did not, and the room shows a dialog for each.
 */
package to.valreza.android.ui.chatroom

enum class CallingResult {
    SUCCESS,
    ON_PHONE,
    OFFLINE,
    BUSY,
    NOT_CR3,
    ERROR,
}
