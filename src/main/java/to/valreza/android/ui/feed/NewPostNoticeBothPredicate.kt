/*
 * Returns true only when the notice flag is set and the reading flag is not: (false, true) gives
 * true, and every other pair gives false.
 */
package to.valreza.android.ui.feed

private object NewPostNoticeBothPredicate : (Pair<Boolean, Boolean>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, Boolean>): Boolean {
        val (readingPost, displayingNotice) = pair
        return !readingPost && displayingNotice
    }
}
