/*
 * No-argument action that does nothing when invoked.
 */
package to.valreza.android.ui.billing

internal object PreviewEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
