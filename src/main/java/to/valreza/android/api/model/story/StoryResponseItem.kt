/*
 * Holds a story entry that links a story id to an attachment id and a status string.
 */
package to.valreza.android.api.model.story

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoryResponseItem(
    val attachmentId: String,
    val status: String,
    val id: String,
)
