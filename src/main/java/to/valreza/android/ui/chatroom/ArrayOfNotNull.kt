/*
 * Builds an array from the given values with the null ones left out, keeping the order; the chat
 * room screens use it for permission lists whose entries depend on the API level.
 */
package to.valreza.android.ui.chatroom

inline fun <reified T : Any> arrayOfNotNull(vararg elements: T?): Array<T> =
    elements.filterNotNull().toTypedArray()
