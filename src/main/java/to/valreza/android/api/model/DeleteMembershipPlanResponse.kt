package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * Delete a membership plan
 *
 * @property membership the membership plan
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class DeleteMembershipPlanResponse(
    val membership: MembershipPlanResponse
)
