/*
 * Moshi-parsed record of one stored image file: its type, gcsPath, dimensions and file size.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCastBackgroundImageUploadedItem(
    val fileType: String,
    val gcsPath: String,
    val width: Int,
    val height: Int,
    val fileSize: Long,
)
