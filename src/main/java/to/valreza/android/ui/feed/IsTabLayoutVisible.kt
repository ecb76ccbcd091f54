/*
 * Shows the tab layout only when the post is not paid.
 */
package to.valreza.android.ui.feed

private object IsTabLayoutVisible : (Boolean) -> Boolean {
    override fun invoke(isPaidPost: Boolean): Boolean = isPaidPost.not()
}
