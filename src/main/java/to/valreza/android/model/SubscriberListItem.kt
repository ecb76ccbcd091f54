/*
 * Holds one subscriber row for Moshi to read and write: identity and profile fields, the plan and
 * fee paid, optional Instant timestamps, and optional ranking and amount figures.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SubscriberListItem(
    val uid: String,
    val name: String,
    val username: String,
    val userType: String,
    val profileUrl: String? = null,
    val membershipPlan: MembershipPlan,
    val subscribedFee: Double,
    val subscribedCurrency: String,
    val firstSubscribedOn: Instant? = null,
    val expiredOn: Instant? = null,
    val renewedOn: Instant? = null,
    val fanRankingScore: Int? = null,
    val usd: Double? = null,
    val krw: Double? = null,
    val hearts: Int? = null
) {
    /**
     * True only for the exact lowercase string celebrity, so any other casing returns false.
     */
    fun isCeleb() = this.userType == "celebrity"
}
