/*
 * Holds prohibited words; the JSON key is "bannedWords", not the property name.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchProhibitedWordsResponse(
  @Json(name = "bannedWords") val prohibitedWords: List<String>,
)
