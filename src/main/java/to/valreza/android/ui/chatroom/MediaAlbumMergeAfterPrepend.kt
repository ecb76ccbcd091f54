/*
 * Callback that inserts each received media item at the front of a shared result list.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.model.ChatMediaItem

private class MediaAlbumMergeAfterPrepend(private val resultList: MutableList<ChatMediaItem>)
    : Function1<ChatMediaItem, Unit> {

    fun prepend(item: ChatMediaItem) {
        // Each call pushes earlier items back, so items A then B end up as [B, A].
        resultList.add(0, item)
    }

    override fun invoke(item: ChatMediaItem) {
        prepend(item)
    }

}
