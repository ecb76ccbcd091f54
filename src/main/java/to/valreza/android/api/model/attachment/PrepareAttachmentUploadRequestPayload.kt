/*
 * Holds the fields sent when preparing an upload: the content type, a SHA-256 hash, a type string
 * and optional name parts. Moshi generates the adapter, which maps hasNoAudio to noAudioStream.
 */
package to.valreza.android.api.model.attachment

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class PrepareAttachmentUploadRequestPayload(
  public val contentType: String,
  public val fileHashSha256: String,
  public val type: String,
  public val extName: String? = null,
  public val fileName: String? = null,
  @Json(name = "noAudioStream")
  public val hasNoAudio: Boolean? = null,
)
