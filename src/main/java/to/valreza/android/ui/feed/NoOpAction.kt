/*
 * A stateless singleton () -> Unit whose invoke has no effect.
 */
package to.valreza.android.ui.feed

internal object NoOpAction : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
