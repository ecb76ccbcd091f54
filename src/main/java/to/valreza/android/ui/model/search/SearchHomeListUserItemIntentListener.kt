/*
 * Receives taps on a user row, passing the tapped item back.
 */
package to.valreza.android.ui.model.search

interface SearchHomeListUserItemIntentListener {
    fun onClick(item: SearchHomeListUserItem)
}
