/*
 * Actions raised from the profile header row; the AI twin toggle passes its new state. The
 * header's follow and message clicks lead to the wall's follow, chat (creator or AI twin), album,
 * fan rank and unfollow actions.
 */
package to.valreza.android.ui.feed

interface PostListProfileListener {

    fun onClickGoToAlbum()

    fun onClickFollow()

    fun onClickGoToChat(isMisaTo: Boolean)

    fun onClickGoToFanRank()

    fun onClickUnfollow()

    fun onFollowClick() = onClickFollow()

    fun onMessageClick() = onClickGoToChat(false)

    fun onMisaToMessageClick() = onClickGoToChat(true)

    fun onMisaToToggled(isMisaTo: Boolean) = onClickGoToChat(isMisaTo)

    fun onShareClick()

    fun onMoreClick()
}
