/*
 * Holds live-call settings; Moshi's generated adapter fills any key missing from the JSON with the
 * defaults below.
 */
package to.valreza.android.api.model.videoCall

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class LiveCallConfig(
    @Json(name = "noticeText") val noticeText: String? = "",
    @Json(name = "showNotice") val showNotice: Boolean? = true,
    @Json(name = "minMinutes") val minMinutes: Int? = 1,
    @Json(name = "fee") val fee: Int? = null,
    @Json(name = "state") val state: String = StateType.AVAILABLE.id,
)
