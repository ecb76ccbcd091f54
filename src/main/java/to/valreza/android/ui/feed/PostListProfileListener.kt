/*
 * Actions raised from the profile header row; the AI twin toggle passes its new state.
 */
package to.valreza.android.ui.feed

interface PostListProfileListener {

    fun onFollowClick()

    fun onMessageClick()

    fun onMisaToToggled(isMisaTo: Boolean)

    fun onShareClick()

    fun onMoreClick()
}
