package to.valreza.android.ui.chat.chatRoomListScreen

// Default for a lazy list item: yields null for every element.
internal object ChatRoomListScreenNullKey : (Any?) -> Nothing? {

    /**
     * The Nothing? return type allows only null, so no call can produce a real key.
     */
    override fun invoke(item: Any?): Nothing? = null
}
