/*
 * The app's default snackbar under the name the feed uses: make builds the DefaultSnackbars
 * banner with the given text on the container, to be shown with show or showSafely.
 */
package to.valreza.android.utils

import android.view.View

object ValrezaSnackbar {
    fun make(container: View, text: String?): SnackbarController = DefaultSnackbars.create(container, text)
}
