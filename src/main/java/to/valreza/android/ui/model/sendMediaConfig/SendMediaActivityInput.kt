/*
 * Packs the send-media screen's start arguments into one Parcelable value.
 */
package to.valreza.android.ui.model.sendMediaConfig

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import to.valreza.android.model.Cid
import to.valreza.android.model.SendMediaConfigMode
import to.valreza.android.model.SendMediaConfigTargetPlanList

/**
 * Only mode and targetCid are required; the other fields default to null when omitted.
 */
@Parcelize
data class SendMediaActivityInput(
    val mode: SendMediaConfigMode,
    val targetCid: Cid,
    val text: String? = null,
    val sendMediaConfigTargetPlanList: SendMediaConfigTargetPlanList? = null,
    val fromSubscriptionRenewNotification: Boolean? = null,
) : Parcelable
