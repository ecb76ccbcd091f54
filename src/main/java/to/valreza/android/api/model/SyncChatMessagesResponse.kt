/*
 * Single-field wrapper around a list of FetchedChatMessages, read and written through Moshi.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncChatMessagesResponse(
    val fetchedList: List<FetchedChatMessages>
)
