/*
 * Returns the negation of its flag, so it turns one visibility value into its opposite.
 */
package to.valreza.android.ui.feed

private object FeedTabVisibilityMapper : (Boolean) -> Boolean {
    override fun invoke(flag: Boolean): Boolean {
        return !flag
    }
}
