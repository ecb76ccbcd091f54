/*
 * Holds the three upload preparations returned together: resized and thumbnail are always present,
 * while preview may be absent.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadPrepareV2Response(
    @Json(name = "resized") val resizedPrepare: UploadPrepareResponse,
    @Json(name = "thumb") val thumbPrepare: UploadPrepareResponse,
    @Json(name = "preview") val previewPrepare: UploadPrepareResponse?,
)
