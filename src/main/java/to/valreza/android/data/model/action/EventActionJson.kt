/*
 * Moshi-parsed action: a type string and target, plus an optional auth flag read from the
 * "authedLink" key, defaulting to null.
 */
package to.valreza.android.data.model.action

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class EventActionJson(
  val type: String,
  @Json(name = "authedLink")
  val isAuthRequired: Boolean? = null,
  val target: String,
)
