package to.valreza.android.ui.feed

/**
 * A third stateless singleton action whose invoke does nothing.
 */
internal object NoOpAction3 : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
