/*
 * Holds the hearts count, which is sent as the JSON field hearts.
 */
package to.valreza.android.api.model.videoCall.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json

@StabilityInferred(parameters = 0)
data class LiveCallSendHeartsRequestBody(
    @Json(name = "hearts")
    val hearts: Int,
) {
}
