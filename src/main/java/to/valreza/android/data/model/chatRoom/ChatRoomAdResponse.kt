/*
 * Holds one chat-room ad entry from JSON: id, profile, click action and index.
 */
package to.valreza.android.data.model.chatRoom

import com.squareup.moshi.JsonClass
import to.valreza.android.model.Profile

@JsonClass(generateAdapter = true)
data class ChatRoomAdResponse(
    val id: String,
    val user: Profile,
    val onClickAction: OnClickActionResponse,
    val index: Int
)
