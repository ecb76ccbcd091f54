/*
 * Parcelable payload for the notice target-plan selection dialog, pairing the target notice's Cid
 * with its selectable subscription-plan items.
 */
package to.valreza.android.ui.model.chat.chatRoom.notice.targetPlanSelection

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import to.valreza.android.model.ChatNoticeSubsPlanSelectionItem
import to.valreza.android.model.Cid

@Parcelize
data class NoticeTargetPlanSelectionDialogData(
    val targetNoticeCid: Cid.NoticeCid,
    val items: List<ChatNoticeSubsPlanSelectionItem>
): Parcelable
