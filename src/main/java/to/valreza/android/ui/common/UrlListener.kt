/*
 * Callback contract for handing a selected URL string to its handler.
 */
package to.valreza.android.ui.common

interface UrlListener {
    fun onUrlSelected(url: String)
}
