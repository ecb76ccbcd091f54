/*
 * A Moshi adapter for NoticeTargetPlanSelection: Moshi reads the JSON into
 * NoticeTargetPlanSelectionJson, fromJson converts it through NoticeTargetPlanSelection.fromJson,
 * and toJson converts back to the JSON form, which Moshi then writes out.
 */
package to.valreza.android.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import to.valreza.android.data.model.chat.chatRoom.notice.targetPlanSelection.NoticeTargetPlanSelection
import to.valreza.android.data.model.chat.chatRoom.notice.targetPlanSelection.NoticeTargetPlanSelectionJson

internal class NoticeTargetPlanSelectionAdapter {
    @FromJson
    fun fromJson(json: NoticeTargetPlanSelectionJson): NoticeTargetPlanSelection {
        return NoticeTargetPlanSelection.fromJson(json)
    }

    @ToJson
    fun toJson(selection: NoticeTargetPlanSelection): NoticeTargetPlanSelectionJson {
        return selection.toJson()
    }
}
