/*
 * One-shot view events; Dismiss closes the dialog, carrying an optional content type.
 */
package to.valreza.android.ui.dialog.createContent

import to.valreza.android.model.CreateContentType

sealed class CreateContentDialogSideEffect {
    data class Dismiss(val result: CreateContentType?) : CreateContentDialogSideEffect()
}
