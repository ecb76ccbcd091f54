/*
 * Wraps a list of ChatNoticeSubsPlanSelectionItem so it can be passed as one Parcelable.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendMediaConfigTargetPlanList(
    val list: List<ChatNoticeSubsPlanSelectionItem>,
) : Parcelable
