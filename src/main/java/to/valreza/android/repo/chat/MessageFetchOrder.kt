/*
 * Lists message fetch orders, each holding its request string in id.
 */
package to.valreza.android.repo.chat

enum class MessageFetchOrder(val id: String) {
    DESC("desc"),
    ASC("asc"),
    AROUND("around");
}
