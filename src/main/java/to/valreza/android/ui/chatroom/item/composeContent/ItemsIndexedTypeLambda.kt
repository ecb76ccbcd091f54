/*
 * Builds a lazy-list content type for an index by joining the item's viewType with its runtime
 * class name, so rows share composition only when both match.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import to.valreza.android.ui.model.chat.ChatUi

/**
 * itemsIndexed 的 contentType：viewType 加上条目的类名
 */
class ItemsIndexedTypeLambda(
    private val items: List<ChatUi>
) : Function1<Int, Any?> {
    fun typeAt(index: Int): Any? {
        val item = items[index]
        return "${item.viewType}${item::class.simpleName}"
    }

    override fun invoke(index: Int): Any? = typeAt(index)
}
