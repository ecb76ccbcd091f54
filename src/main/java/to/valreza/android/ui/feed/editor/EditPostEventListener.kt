/*
 * Callback for edit-post media rows, where onEvent takes no arguments.
 */
package to.valreza.android.ui.feed.editor

interface EditPostEventListener {
    fun onEvent() = onMediaReplaceClicked()
    fun onMediaReplaceClicked()
}

typealias MediaListListener = EditPostEventListener
