package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonClass

/**
 * メンバーシッププラン作成のリクエストボディ。
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class CreateMembershipPlanRequest(
    val title: String,
    val price: Double,
    val state: MembershipPlanStateCode,
    val description: String? = null,
    val options: MembershipPlanOptionsPayload? = null,
    val mainCurrency: String? = null,
)
