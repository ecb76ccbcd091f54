/*
 * Identifies a membership by its id and title, both required strings.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveAblyMessageChatDataMembership(
    val id: String,
    val title: String,
)
