/*
 * Moshi-serialized set of image uploads: resized and thumbnail are required, and preview defaults
 * to null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.UploadFile

@JsonClass(generateAdapter = true)
data class GeneratedImageUploadFiles(
    val resized: UploadFile.Image,
    val thumbnail: UploadFile.Image,
    val preview: UploadFile.Image? = null
)
