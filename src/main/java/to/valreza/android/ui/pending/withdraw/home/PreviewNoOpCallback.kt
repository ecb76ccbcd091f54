/*
 * A zero-argument callback whose invoke does nothing at all.
 */
package to.valreza.android.ui.pending.withdraw.home

internal object PreviewNoOpCallback : Function0<Unit> {
    override fun invoke() {
    }
}
