package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * 멤버십 접속 제거 알림 데이터
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class AlarmMembershipDeletedData(
    val subscription: AlarmSubscriptionData,
    val membership: MembershipPlanResponse,
)
