/*
 * Callback that adds a batch of media items, in their given order, to the end of a shared result
 * list.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.model.ChatMediaItem

private class MediaAlbumMergeBeforeAppendAll(private val resultList: MutableList<ChatMediaItem>)
    : Function1<List<ChatMediaItem>, Unit> {

    fun appendAll(list: List<ChatMediaItem>) {
        resultList.addAll(list)
    }

    override fun invoke(list: List<ChatMediaItem>) {
        // Same effect as appendAll, so [A, B] added after [X] gives [X, A, B].
        resultList.addAll(list)
    }

}
