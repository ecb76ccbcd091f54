/*
 * Holds one fan's weekly rank with their cid, name and profile URL.
 */
package to.valreza.android.ui.model.chatRoomList.misaTo

data class MisaToFanRank(
    val cid: String,
    val weeklyRank: Int,
    val name: String,
    val profileUrl: String,
)
