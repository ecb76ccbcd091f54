/*
 * Models which membership plans a chat notice targets: either the plans with the given ids, or all
 * plans. Each case converts to the JSON form NoticeTargetPlanSelectionJson through toJson, tagged
 * with a type string. The companion's fromJson reverses that mapping. The class is Parcelable so
 * selections can be passed through Android parcels.
 */
package to.valreza.android.data.model.chat.chatRoom.notice.targetPlanSelection

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
sealed class NoticeTargetPlanSelection : Parcelable {

    @StabilityInferred(parameters = 0)
    @Parcelize
    data class Selected(
        val selectedMembershipIds: Set<String>
    ) : NoticeTargetPlanSelection() {
        /**
         * Produces the "selected" tag with the id set, which fromJson maps back to Selected.
         */
        override fun toJson(): NoticeTargetPlanSelectionJson {
            return NoticeTargetPlanSelectionJson(
                type = "selected",
                selectedMembershipIds = selectedMembershipIds
            )
        }
    }

    @StabilityInferred(parameters = 0)
    @Parcelize
    object All : NoticeTargetPlanSelection() {
        /**
         * The id set is null here, and fromJson ignores it for "all".
         */
        override fun toJson(): NoticeTargetPlanSelectionJson {
            return NoticeTargetPlanSelectionJson(
                type = "all",
                selectedMembershipIds = null
            )
        }
    }

    abstract fun toJson(): NoticeTargetPlanSelectionJson

    companion object {
        fun fromJson(json: NoticeTargetPlanSelectionJson): NoticeTargetPlanSelection {
            // A "selected" type requires a non-null id set; "selected" with null ids, or any other
            // type string, throws IllegalStateException through error.
            return if (json.type == "selected" && json.selectedMembershipIds != null) {
                Selected(selectedMembershipIds = json.selectedMembershipIds)
            } else if (json.type == "all") {
                All
            } else {
                error("invalid NoticeTargetPlanSelectionJson")
            }
        }
    }
}
