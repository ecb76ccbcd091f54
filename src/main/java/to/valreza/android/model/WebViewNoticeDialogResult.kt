/*
 * Parcelable result of a notice dialog: either a URL to open or a plain close.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class WebViewNoticeDialogResult : Parcelable {
    /**
     * url로 이동할 때
     */
    @Parcelize
    data class OpenUrl(
        val url: String
    ) : WebViewNoticeDialogResult()

    /**
     * 닫을 때
     */
    @Parcelize
    object Close : WebViewNoticeDialogResult()
}
