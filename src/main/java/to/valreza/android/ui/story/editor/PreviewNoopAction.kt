/*
 * Zero-argument callable that does nothing when invoked and returns Unit.
 */
package to.valreza.android.ui.story.editor

private object PreviewNoopAction : () -> Unit {
    override fun invoke() = Unit
}
