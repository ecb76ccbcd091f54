/*
 * Shows a default text snackbar, falling back to the app's default error message string when the
 * text is null.
 */
package to.valreza.android.utils

import android.view.View
import to.valreza.android.R

class DefaultSnackbars {
    companion object {
        fun create(container: View, text: String?): SnackbarController {
            val message = text ?: container.context.getString(R.string.default_error_message)
            return TextBannerView.create(container, message)
        }
    }
}
