/*
 * Listener contract that receives one updated ChatOnlineContent item per call.
 */
package to.valreza.android.repo

import to.valreza.android.db.model.ChatOnlineContent

interface ChatOnlineContentUpdateListener {
    fun onContentUpdated(updatedItem: ChatOnlineContent)
}
