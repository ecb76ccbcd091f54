/*
 * A shared no-argument callback that does nothing when invoked and returns Unit.
 */
package to.valreza.android.ui.faceFilter

internal object FilterControlSectionNoOp : Function0<Unit> {
    override fun invoke() {}
}
