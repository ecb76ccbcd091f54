/*
 * Converts a badge response into a parcelable badge model. from throws IllegalStateException,
 * through error, when the response type matches no known badge type. fromOrNull wraps that
 * conversion, logs the failure and returns null instead.
 */
package to.valreza.android.data.model.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import to.valreza.android.api.model.MembershipPlanBadgeResponse
import to.valreza.android.utils.getTag
import to.valreza.android.utils.logThrowable

@Parcelize
data class MembershipPlanBadge(
    val type: MembershipPlanBadgeType,
    val text: String,
) : Parcelable {
    companion object {
        fun from(response: MembershipPlanBadgeResponse): MembershipPlanBadge {
            return MembershipPlanBadge(
                type = MembershipPlanBadgeType.of(response.type)
                    ?: error("invalid MembershipPlanBadgeType, type: ${response.type}"),
                text = response.text,
            )
        }

        /**
         * Any exception thrown by from, not only an unknown type, is logged under this class's tag
         * and becomes null, so callers never see it.
         */
        fun fromOrNull(response: MembershipPlanBadgeResponse): MembershipPlanBadge? {
            return runCatching {
                from(response)
            }.onFailure { exception ->
                exception.logThrowable(MembershipPlanBadge.getTag())
            }.getOrNull()
        }
    }
}
