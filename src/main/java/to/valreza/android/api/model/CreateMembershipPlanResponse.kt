/*
 * Response body that holds the created membership plan; Moshi generates its JSON adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class CreateMembershipPlanResponse(
  val membership: MembershipPlanResponse
)
