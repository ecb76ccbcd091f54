/*
 * Request body with the texts to translate and a target string, both required.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ChatTranslateRequest(
  public val texts: List<String>,
  public val target: String,
)
