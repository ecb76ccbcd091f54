/*
 * Response holding one required status string, read and written by
 * FindPasswordByEmailResponseJsonAdapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
public data class FindPasswordByEmailResponse(
  public val status: String,
)
