/*
 * Maps a deep link's from-query value onto a known origin.
 */
package to.valreza.android.data.model.deepLink

enum class NoticeChatRoomDeepLinkFromQueryValue(
    val id: String
) {
    REGULAR_DM_NOTI(
        id = "regularDmNoti"
    );

    companion object {
        /**
         * A null or unmatched id returns null instead of throwing.
         */
        fun of(id: String?): NoticeChatRoomDeepLinkFromQueryValue? {
            return values().find { it.id == id }
        }
    }
}
