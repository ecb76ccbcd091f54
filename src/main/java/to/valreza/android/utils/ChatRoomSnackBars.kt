/*
 * The chat room's snackbar names: DefaultSnackBar and SuccessSnackBar build the default and the
 * success styled snackbar from a SnackBarData (with its clickable label and duration) and an
 * optional action callback, SimpleSnackBar shows a plain text (the default error message when the
 * text is null), ValrezaSnackBar builds the default styled one from a SnackBarData alone, and showAbove shows any of them above the given view.
 */
package to.valreza.android.utils

import android.view.View

object DefaultSnackBar {
    fun make(container: View, data: SnackBarData, onAction: (() -> Unit)?): SnackbarController =
        SnackbarMessage.createFromData(container, data, onAction)
}

object SuccessSnackBar {
    fun make(container: View, data: SnackBarData, onAction: (() -> Unit)?): SnackbarController =
        SnackBarView.createFromData(container, data, onAction)
}

object ValrezaSnackBar {
    fun create(container: View, data: SnackBarData): SnackbarController = SnackbarMessage.createFromData(container, data)
}

object SimpleSnackBar {
    fun make(container: View, text: String?): SnackbarController = DefaultSnackbars.create(container, text)
}

fun SnackbarController.showAbove(anchorView: View) = show(anchorView)
