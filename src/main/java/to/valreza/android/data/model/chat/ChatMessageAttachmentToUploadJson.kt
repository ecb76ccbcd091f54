/*
 * Describes an attachment waiting to be uploaded with a chat message; Moshi generates its adapter,
 * and mimeType travels under the JSON key fileType.
 */
package to.valreza.android.data.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ChatMessageAttachmentToUploadJson(
    val filePath: String,

    @Json(name = "fileType")
    val mimeType: String,

    val price: Int,

    val validFor: Int? = null,

    val caption: String? = null,

    val audioThumbnailPath: String? = null,
)
