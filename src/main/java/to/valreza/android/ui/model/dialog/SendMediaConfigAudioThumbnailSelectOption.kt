/*
 * Gives the camera and album choices for an audio file's thumbnail as OptionBottomDialogListItem
 * entries, and the sealed parent lets a receiver branch exhaustively on the pick.
 */
package to.valreza.android.ui.model.dialog

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * メディア送信設定で音声ファイルのサムネイルを設定するときの選択肢
 */
sealed class SendMediaConfigAudioThumbnailSelectOption : OptionBottomDialogListItem, Parcelable {

    @Parcelize
    data class Camera(
        override val buttonTitle: Int,
        override val buttonIcon: Int?,
        override val buttonColor: Int? = null
    ) : SendMediaConfigAudioThumbnailSelectOption()

    @Parcelize
    data class Album(
        override val buttonTitle: Int,
        override val buttonIcon: Int?,
        override val buttonColor: Int? = null
    ) : SendMediaConfigAudioThumbnailSelectOption()
}
