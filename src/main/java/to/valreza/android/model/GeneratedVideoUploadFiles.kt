/*
 * Moshi-serialized video upload set with a required resized video and thumbnail image, plus an
 * optional preview image.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.UploadFile

@JsonClass(generateAdapter = true)
data class GeneratedVideoUploadFiles(val resized: UploadFile.Video, val thumbnail: UploadFile.Image, val preview: UploadFile.Image? = null)
