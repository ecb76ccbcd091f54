/*
 * Describes one uploaded file by storage path, file type and price; all other fields are optional
 * and default to null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadedItem(
    val gcsPath: String,
    val fileType: String,
    val price: Int,
    val validFor: Int? = null,
    val fileSize: Long? = null,
    val width: Int? = null,
    val height: Int? = null,
    val duration: Long? = null,
    val caption: String? = null,
)
