/*
 * Callback that receives the id of the gift the user selected.
 */
package to.valreza.android.ui.chatroom

interface GiftSelectListener {
    fun onGiftSelected(giftId: String)
}
