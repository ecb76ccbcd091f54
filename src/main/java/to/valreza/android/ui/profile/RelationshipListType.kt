package to.valreza.android.ui.profile

/**
 * Each constant stores a string equal to its own name, which getString returns.
 */
internal enum class RelationshipListType(private val string: String) {
    FOLLOWER_NO_BTN("FOLLOWER_NO_BTN"),
    FOLLOWER_CHAT_BTN("FOLLOWER_CHAT_BTN"),
    FOLLOWING_CHAT_BTN("FOLLOWING_CHAT_BTN");

    fun getString(): String  {
        return this.string
    }
}
