/*
 * Callbacks from the media list holders: add new media, or remove the item at a position.
 */
package to.valreza.android.ui.feed.editor

interface WritePostMediaListener {
    fun onAddMedia()
    fun onRemoveMedia(position: Int)
}
