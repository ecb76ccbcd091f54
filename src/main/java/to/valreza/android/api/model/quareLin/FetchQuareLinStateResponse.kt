/*
 * Holds the creator setting state reply: the JSON key allFinished maps onto isAllFinished, beside
 * a nested state object.
 */
package to.valreza.android.api.model.quareLin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchQuareLinStateResponse(
    @Json(name = "allFinished")
    val isAllFinished: Boolean,
    val state: QuareLinStateResponse
)
