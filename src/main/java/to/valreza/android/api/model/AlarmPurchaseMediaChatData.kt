/*
 * Holds a media-chat purchase alarm's required type and an optional thumbnail URL read from the
 * key url.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class AlarmPurchaseMediaChatData(
    val type: String,
    @param:Json(name = "url") val thumbnailUrl: String? = null
)
