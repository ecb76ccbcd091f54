/*
 * Stateless singleton for dismiss callbacks where dismissing needs no effect.
 */
package to.valreza.android.ui.story.viewer

/** Dismiss action that does nothing. */
internal object NoOpDismissAction : () -> Unit {
    override fun invoke() = Unit
}
