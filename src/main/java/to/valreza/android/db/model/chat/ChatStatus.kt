/*
 * Maps a chat message's send state to a lowercase string and back; findByStatus returns null for
 * any unknown or differently cased string.
 */
package to.valreza.android.db.model.chat

enum class ChatStatus(val status: String) {
    STATUS_INIT("init"),
    STATUS_SENDING("sending"),
    STATUS_SENT("sent"),
    STATUS_FAILED("failed");

    companion object {
        fun findByStatus(id: String): ChatStatus? {
            for (value in values()) {
                if (value.status == id) {
                    return value
                }
            }
            return null
        }
    }

}
