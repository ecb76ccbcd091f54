/*
 * Holds the optional gift, amount and membership details of a live chat message; every field
 * defaults to null.
 */
package to.valreza.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveAblyMessageChatData(
    @Json(name = "giftKey")
    val giftId: String? = null,
    val amount: Int? = null,
    val membership: LiveAblyMessageChatDataMembership? = null,
    val gift: Gift? = null,
)
