/*
 * Another stateless singleton action whose invoke does nothing at all.
 */
package to.valreza.android.ui.feed

internal object SecondNoOpAction : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
