/*
 * Groups four string values, preview, thumbnail, compressed and source; all are non-null and have
 * no default.
 */
package to.valreza.android.api.model.attachment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepareAttachmentUploadSessionUriResponse(
    val preview: String,
    val thumbnail: String,
    val compressed: String,
    val source: String,
)
