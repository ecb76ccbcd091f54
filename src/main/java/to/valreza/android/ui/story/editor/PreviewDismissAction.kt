/*
 * Another no-op callable, so invoking it has no effect at all.
 */
package to.valreza.android.ui.story.editor

private object PreviewDismissAction : () -> Unit {
    override fun invoke() = Unit
}
