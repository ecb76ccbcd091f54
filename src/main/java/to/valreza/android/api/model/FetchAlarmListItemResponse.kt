/*
 * One batch of alarm items from the API, with a cursor read from the feedCursor key and an
 * optional page number.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchAlarmListItemResponse(
    val items: List<Alarm>,
    @Json(name = "feedCursor")
    val cursor: String?,
    val page: Int?
)
