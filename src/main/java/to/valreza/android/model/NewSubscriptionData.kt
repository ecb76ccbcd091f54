package to.valreza.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.MembershipPlanResponse

/**
 * 신규 구독 데이터
 */
@JsonClass(generateAdapter = true)
data class NewSubscriptionData(
	val membershipPlanTitle: String,
	@Json(name = "membershipId") val membershipPlanId: String,
	val subscribedCurrency: MembershipPlanCurrency,
	val subscribedPrice: Double,
	val previousMembership: NewSubscriptionDataPreviousMembership? = null,
	val membership: MembershipPlanResponse
) : ContentData()
