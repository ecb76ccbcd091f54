/*
 * Lets a key function written for elements serve callers that ask for keys by position.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

// Maps a list index to the key of the element at that index.
internal class ChatRoomListScreenItemKey(
    val key: (Any?) -> Any,
    val items: List<Any?>
) : (Int) -> Any {

    /**
     * items[index] throws for an index outside 0 until items.size; the element, which may be null,
     * goes to key unchanged.
     */
    override fun invoke(index: Int) = items[index].let { item ->
        key(item)
    }
}
