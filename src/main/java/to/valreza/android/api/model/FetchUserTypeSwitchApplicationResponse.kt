/*
 * Wraps an optional application that is null when none exists, for a response parsed by Moshi.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class FetchUserTypeSwitchApplicationResponse(
  /**
   * 申請がない場合は null
   */
  public val application: UserTypeSwitchApplication?,
)
