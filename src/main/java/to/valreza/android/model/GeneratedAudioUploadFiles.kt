/*
 * Moshi-serialized wrapper holding one required UploadFile.Audio named transcoded.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.UploadFile

@JsonClass(generateAdapter = true)
data class GeneratedAudioUploadFiles(
    val transcoded: UploadFile.Audio
)
