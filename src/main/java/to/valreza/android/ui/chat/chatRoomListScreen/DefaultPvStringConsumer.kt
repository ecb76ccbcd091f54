/*
 * Accepts any String and does nothing with it, so the value is dropped.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

internal object DefaultPvStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {

    }
}
