/*
 * Request body for deleting a chat message. otherUid defaults to null when it is left out.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteChatMessageRequest(
    val otherUid: String? = null
)
