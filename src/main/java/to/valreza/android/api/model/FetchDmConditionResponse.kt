/*
 * Response body holding one required dmCondition; FetchDmConditionResponseJsonAdapter converts it
 * to and from JSON.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class FetchDmConditionResponse(
  public val dmCondition: DmConditionResponse,
)
