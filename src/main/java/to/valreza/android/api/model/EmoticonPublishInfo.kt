/*
 * Identifies an emoticon by a required group id and entity id.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmoticonPublishInfo(
    val groupId: String,
    val entityId: String
)
