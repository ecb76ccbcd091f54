/*
 * Callback that inserts a batch of media items ahead of the existing contents of a shared result
 * list.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.model.ChatMediaItem

private class MediaAlbumMergeAfterPrependAll(private val resultList: MutableList<ChatMediaItem>)
    : Function1<List<ChatMediaItem>, Unit> {
    fun prependAll(list: List<ChatMediaItem>) {
        // The batch is reversed first, so [A, B] placed before [X] gives [B, A, X].
        resultList.addAll(0, list.reversed())
    }

    override fun invoke(list: List<ChatMediaItem>) {
        prependAll(list)
    }

}
