/*
 * A zero-argument callback that does nothing when invoked.
 */
package to.valreza.android.ui.pending.withdraw.home

internal object PreviewNoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
