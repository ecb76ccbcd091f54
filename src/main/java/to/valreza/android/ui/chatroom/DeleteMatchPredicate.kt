/*
 * Serves as a retainAll filter over cached album items, logging every item it rejects.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.model.ChatMediaItemJson
import to.valreza.android.utils.Log

// Returns true for items to keep, false for items belonging to the deleted message.
internal class DeleteMatchPredicate(
    private val isMediaSet : Boolean, private val msgId: String?, private val idx: Int
) : (ChatMediaItemJson) -> Boolean {
    override fun invoke(it: ChatMediaItemJson): Boolean {
        val result = when {
            // A media set removes every item of the message, while otherwise only the one
            // attachment goes: with msgId m and idx 2, only item m/2 is dropped.
            isMediaSet -> {
                it.msgId != msgId
            }
            else -> {
                (it.msgId != msgId || it.idx != idx)
            }
        }
        if (result == false) {
            Log.debug("CachedAlbumApi", "onDelete, cache deleted!!!!!!!, ${it.msgId}/${it.idx}")
        }
        return result
    }

}
