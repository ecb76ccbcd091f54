package to.valreza.android.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Send Gift dialog option
 * @param size size of dialog
 * @param preSelectedGift 선택된 기프트 정보
 */
@Parcelize
data class SendGiftDialogOption(
    val size: SendGiftDialogSize = SendGiftDialogSize.FULL,
    val preSelectedGift: SendGiftDialogPreSelectedGiftOption? = null,
): Parcelable
