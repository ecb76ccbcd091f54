/*
 * Single callback receiving the uid string of a selected target.
 */
package to.valreza.android.ui.feed

interface PostLikeEventListener {
    fun onTargetUidSelected(targetUid: String)
}
