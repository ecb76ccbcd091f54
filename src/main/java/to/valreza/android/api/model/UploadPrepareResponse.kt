/*
 * Holds the prepare reply: a storage path and a session URI.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadPrepareResponse(
    val gcsPath: String,
    val sessionUri: String
)
