/*
 * Block reasons keyed by a string code. The companion function of maps a code back to its entry.
 */
package to.valreza.android.model

enum class AccountBlockStateCode(val id: String) {
    FORCE_QUIT("force_quit"),
    TEMPORARY("temporarily_block"),
    UNUSUAL_ACTIVITY("unusual_activity"),
    USE_BLOCKED_DEVICE("use_blocked_device"),
    FIRST_SCREEN_CAPTURE("first_screen_capture"),
    SCREEN_CAPTURE("screen_capture")
    ;

    companion object {
        /**
         * Searches all entries in declaration order. An unknown code gives null.
         */
        fun of(code: String) = values().find { it.id == code }
    }
}
