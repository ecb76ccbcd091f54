/*
 * Holds the fan account-deletion notice as decoded from JSON and turns it into the
 * AccountDeleteNoticeForFan model, renaming remainHeart, paidContentCount and plans to the model's
 * property names.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.model.AccountDeleteNoticeForFan
import to.valreza.android.model.AccountDeleteNoticeForFanMembershipPlan

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchAccountDeleteNoticeForFanResponse(
    @Json(name = "remainHeart") val heartRemained: Int,
    @Json(name = "paidContentCount") val paidMediaCount: Int,
    @Json(name = "plans") val membershipPlans: List<AccountDeleteNoticeForFanMembershipPlanResponse>,
) {

    fun toAccountDeleteNoticeForFan(): AccountDeleteNoticeForFan {
        return AccountDeleteNoticeForFan(
            heartRemained = heartRemained,
            paidMediaCount = paidMediaCount,
            membershipPlans =
                membershipPlans.map<AccountDeleteNoticeForFanMembershipPlanResponse, AccountDeleteNoticeForFanMembershipPlan> {
                    // The plans are converted one by one, so the result keeps the input order, and
                    // an empty plans list gives an empty list.
                    it.toAccountDeleteNoticeForFanMembershipPlan()
                }
        )
    }
}
