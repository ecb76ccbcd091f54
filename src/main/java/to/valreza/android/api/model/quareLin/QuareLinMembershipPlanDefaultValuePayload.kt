/*
 * Holds a membership plan's default values: price and state are required, and the other four
 * fields default to null. Moshi reads and writes it through
 * QuareLinMembershipPlanDefaultValuePayloadJsonAdapter.
 */
package to.valreza.android.api.model.quareLin

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.MembershipPlanOptionsPayload
import to.valreza.android.api.model.MembershipPlanStateCode

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class QuareLinMembershipPlanDefaultValuePayload(
    public val title: String? = null,
    public val price: Double,
    public val state: MembershipPlanStateCode,
    public val description: String? = null,
    public val options: MembershipPlanOptionsPayload? = null,
    public val mainCurrency: String? = null,
)
