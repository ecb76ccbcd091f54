package to.valreza.android.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Send Gift dialog 의 선택된 Gift 옵션
 * @param gift 선택된 gift
 * @param amount 선택한 giftCount
 */
@Parcelize
data class SendGiftDialogPreSelectedGiftOption(
    val gift: Gift,
    val amount: Int,
): Parcelable
