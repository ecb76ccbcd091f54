/*
 * A private function object that takes a String and performs no action.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

private object CelebEmptyChatRoomsPvStringHandler: (String) -> Unit {
    override fun invoke(it: String) {}
}
