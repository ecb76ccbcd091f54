package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * Delete a membership plan
 *
 * @property state the membership state, default is ["DELETED"][MembershipPlanStateCode.DELETED]
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class DeleteMembershipPlanRequest(
    val state: MembershipPlanStateCode = MembershipPlanStateCode.DELETED
)
