/*
 * Holds a required height and width pair, both plain integers.
 */
package to.valreza.android.api.model.attachment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadedAttachmentRequestSizeInfoItem(
    val height: Int,
    val width: Int,
)
