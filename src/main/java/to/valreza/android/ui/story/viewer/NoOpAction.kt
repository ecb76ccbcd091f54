/*
 * Stateless singleton usable wherever a () -> Unit callback needs no effect.
 */
package to.valreza.android.ui.story.viewer

/** Action that does nothing. */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
