/*
 * Wraps a list of ChatNoticeSubsPlanSelectionItem so it can be passed as one Parcelable.
 */
package to.valreza.android.model

import android.os.Parcelable
import pu.c_2

@c_2
data class SendMediaConfigTargetPlanList(
    val list: List<ChatNoticeSubsPlanSelectionItem>,
) : Parcelable
