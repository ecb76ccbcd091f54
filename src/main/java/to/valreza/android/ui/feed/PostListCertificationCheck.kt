/*
 * Checks certification for the target and passes the toolbar option action as the callback.
 */
package to.valreza.android.ui.feed

internal suspend fun PostListFragment.checkCertificationOf() {
    val fragment = this
    fragment.checkCertified(
        false,
        target.uid,
        PostListToolbarOptionAction(fragment)
    )
}
