/*
 * Accepts a string, ignores it, and has no effect.
 */
package to.valreza.android.ui.pending.withdraw.home

internal object PreviewValueHandler : Function1<String, Unit> {
    override fun invoke(value: String) {
    }
}
