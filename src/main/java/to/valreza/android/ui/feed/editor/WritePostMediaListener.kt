/*
 * Callbacks from the media list holders: add new media, or remove the item at a position.
 */
package to.valreza.android.ui.feed.editor

interface WritePostMediaListener {
    fun onAddMedia() = onAddMediaClicked()
    fun onRemoveMedia(position: Int) = onRemoveClicked(position)
    fun onAddMediaClicked()
    fun onRemoveClicked(position: Int)
}

typealias UploadListListener = WritePostMediaListener
