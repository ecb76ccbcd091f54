/*
 * User actions that a post detail screen forwards to whoever implements this.
 */
package to.valreza.android.ui.model.post.detail

interface PostDetailIntentListener {

    fun refresh()

    fun follow()

    fun unfollow()

    fun onProfileClick()

    fun onReplyInputFocusChanged(hasFocus: Boolean)

    fun onNudgeLayoutClick()

    /** The viewer asks to see a creator's adult-only content: run the certification check. */
    suspend fun onClickCertify(targetUid: String)
}
