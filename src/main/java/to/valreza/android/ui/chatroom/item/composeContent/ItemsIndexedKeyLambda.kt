/*
 * Builds a lazy-list item key by looking up the chat item at the index and passing both to the
 * supplied key function.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import to.valreza.android.ui.model.chat.ChatUi

/**
 * itemsIndexed 的 key：按下标取出条目并计算 key
 */
class ItemsIndexedKeyLambda(
    private val key: (index: Int, item: ChatUi) -> Any,
    private val items: List<ChatUi>,
) : Function1<Int, Any> {
    fun keyAt(index: Int): Any = key(index, items[index])
    override fun invoke(index: Int): Any = keyAt(index)
}
