/*
 * Contract to clear, reload, or update chat online content, optionally at given indices.
 */
package to.valreza.android.repo

import to.valreza.android.db.model.ChatOnlineContent

interface ChatOnlineContentRepository {
    fun clearAll()
    fun updateContent(updatedContent: ChatOnlineContent, indices: List<Int>?)
    fun reload()
}
