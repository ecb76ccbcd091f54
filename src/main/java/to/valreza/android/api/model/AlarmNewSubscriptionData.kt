package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * 멤버십 접속 추가 알림 데이터
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class AlarmNewSubscriptionData(
    val subscription: AlarmSubscriptionData,
    val membership: MembershipPlanResponse? = null,
)
