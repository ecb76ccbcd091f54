/*
 * Messages shown when a screened action is refused: showNotAllowed when the screening info says
 * the account may not do it (the server's message, or the default error text), showNotLoaded
 * when the screening info has not arrived yet (the default error text).
 */
package to.valreza.android.utils

object ScreeningHelper {
    fun showNotAllowed(message: String?) = Toaster.showError(message)

    fun showNotLoaded() = Toaster.showError()
}
