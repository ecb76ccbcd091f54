/*
 * Holds an optional title, thumbnail URL and sizes, width, height and an HTML snippet from an
 * embed response. Every property defaults to null, so any key may be absent. Json annotations map
 * the snake_case thumbnail keys to these properties.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class FetchVimeoOEmbedResponse(
  public val title: String? = null,
  @Json(name = "thumbnail_url")
  public val thumbnailUrl: String? = null,
  @Json(name = "thumbnail_width")
  public val thumbnailWidth: Int? = null,
  @Json(name = "thumbnail_height")
  public val thumbnailHeight: Int? = null,
  public val width: Int? = null,
  public val height: Int? = null,
  public val html: String? = null,
)
