/*
 * Passes its Boolean through unchanged, so the mapped value always equals the input condition.
 */
package to.valreza.android.ui.feed

private object LiveCastButtonMapper : (Boolean) -> Boolean {
    override fun invoke(condition: Boolean): Boolean {
        return condition
    }
}
