/*
 * Holds the names of a fan membership plan and its owner, read from JSON, and maps them to the app
 * model type AccountDeleteNoticeForFanMembershipPlan.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.model.AccountDeleteNoticeForFanMembershipPlan

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class AccountDeleteNoticeForFanMembershipPlanResponse(
    @Json(name = "celebrityName") val ownerName: String,
    @Json(name = "membershipTitle") val membershipPlanTitle: String
) {

    /**
     * Copies both fields field for field; the JSON name celebrityName ends up as ownerName.
     */
    fun toAccountDeleteNoticeForFanMembershipPlan() =
        AccountDeleteNoticeForFanMembershipPlan(
            ownerName = ownerName,
            membershipPlanTitle = membershipPlanTitle
        )
}
