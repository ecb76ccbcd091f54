/*
 * Broadcaster display details; every field has a default, and isFollowing defaults to true.
 */
package to.valreza.android.ui.model.liveCast

data class BroadCasterProfile(
    val profileImg: String = "",
    val name: String = "",
    val liveTitle: String = "",
    val isFollowing: Boolean = true,
)
