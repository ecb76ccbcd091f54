/*
 * Describes an emoticon group read from JSON, where the icon key fills iconUrl, and flattens its
 * entries into Emoticon values.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class EmoticonGroup(
    val groupId: String,
    @Json(name = "icon")
    val iconUrl: String,
    val version: String,
    val entities: List<EmoticonItem>
) {
    /**
     * Builds a new list on every access and copies groupId into each item.
     */
    val emoticonList get() = entities.map {
        Emoticon(groupId = groupId, imageUrl = it.localizedImageUrl, entityId = it.entityId)
    }
}
