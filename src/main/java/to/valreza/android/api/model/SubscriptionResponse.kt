/*
 * Holds one subscription record; @Json maps wire keys such as uid, celebUid and subscribedPrice
 * onto differently named properties. Properties defaulting to null may be absent from the JSON,
 * and the Moshi instance needs adapters for Instant and SubscriptionState.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.model.SubscriptionState

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SubscriptionResponse(
    @Json(name = "uid")
    val subscriberUid: String,
    @Json(name = "celebUid")
    val targetUid: String,
    @Json(name = "membershipId")
    val membershipPlanId: String,
    @Json(name = "nextMembershipId")
    val nextMembershipPlanId: String? = null,
    val state: SubscriptionState,
    @Json(name = "subscribedPrice")
    val subscribedFee: Double,
    val subscribedCurrency: String?,
    val renewedOn: Instant? = null,
    val expiresOn: Instant? = null,
    val subscribedFrom: Instant? = null,
)
