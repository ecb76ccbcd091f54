/*
 * Holds one required memo string, which FanMemoRequestJsonAdapter reads and writes.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FanMemoRequest(
  val memo: String
)
