/*
 * Report payload with required callId and reason strings, plus an optional screenshotGcsPath that
 * may be null.
 */
package to.valreza.android.api.model.videoCall.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCallReportRequest(
    @Json(name = "callId") val callId: String,
    @Json(name = "reason") val reason: String,
    @Json(name = "screenshotGcsPath") val screenshotGcsPath: String?
)
