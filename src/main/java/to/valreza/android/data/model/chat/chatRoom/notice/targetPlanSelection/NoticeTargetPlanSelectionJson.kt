/*
 * The JSON shape of a notice plan selection: a type tag and an optional set of membership ids that
 * defaults to null.
 */
package to.valreza.android.data.model.chat.chatRoom.notice.targetPlanSelection

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class NoticeTargetPlanSelectionJson(
    val type: String,
    val selectedMembershipIds: Set<String>? = null
)
