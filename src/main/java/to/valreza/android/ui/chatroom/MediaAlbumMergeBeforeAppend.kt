/*
 * Callback that adds each received media item to the end of a shared result list, keeping arrival
 * order.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.model.ChatMediaItem

private class MediaAlbumMergeBeforeAppend(private val resultList: MutableList<ChatMediaItem>)
    : Function1<ChatMediaItem, Unit> {

    fun append(item: ChatMediaItem) {
        resultList.add(item)
    }

    override fun invoke(item: ChatMediaItem) {
        append(item)
    }

}
