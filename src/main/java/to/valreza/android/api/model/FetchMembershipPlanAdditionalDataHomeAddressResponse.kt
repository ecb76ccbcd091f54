/*
 * Response holding an optional membership-plan home address, null when absent; Moshi generates its
 * JSON adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.MembershipPlanAdditionalDataHomeAddress

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchMembershipPlanAdditionalDataHomeAddressResponse(
  val homeAddress: MembershipPlanAdditionalDataHomeAddress? = null,
)
