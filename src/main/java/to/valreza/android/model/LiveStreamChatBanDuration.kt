/*
 * Chat ban lengths, five minutes or the whole session, each with a string id.
 */
package to.valreza.android.model

enum class LiveStreamChatBanDuration(val id: String) {
    MINUTES_5("5m"),
    SESSION("session")
}
