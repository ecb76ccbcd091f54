/*
 * Shows a snackbar-style banner without letting a failure reach the screen: when the container
 * has no suitable parent any more (the view was detached before the message came), the error is
 * logged and nothing is shown.
 */
package to.valreza.android.utils

import android.view.View

fun SnackbarController.showSafely(anchorView: View? = null) {
    try {
        show(anchorView)
    } catch (e: Exception) {
        Log.e("SnackbarController", "failed to show snackbar", e)
    }
}
