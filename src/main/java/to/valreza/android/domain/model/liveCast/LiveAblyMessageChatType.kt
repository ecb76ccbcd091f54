/*
 * Pairs each live chat message kind with its lowercase string id.
 */
package to.valreza.android.domain.model.liveCast

enum class LiveAblyMessageChatType(val id: String) {
    TEXT("text"),
    GIFT("gift"),
    ENTRANCE("entrance"),
    FOLLOW("follow"),
    SUBSCRIBE("subscribe")
}
