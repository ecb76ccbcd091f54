package to.valreza.android.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import to.valreza.android.api.model.SendGiftRequestOrigin
import to.valreza.android.api.model.SendGiftRequestSource

/** 선물 보내기 다이얼로그 타겟 */
@Parcelize
data class SendGiftDialogTarget(
    val targetUid: String,
    val source: SendGiftRequestSource,
    val origin: SendGiftRequestOrigin,
): Parcelable
