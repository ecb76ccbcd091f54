/*
 * Events for a web-view notice dialog: load an authenticated path, or dismiss.
 */
package to.valreza.android.ui.model.dialog.webViewNoticeDialog

import to.valreza.android.model.WebViewNoticeDialogResult
import webview.PathRequest

sealed class WebViewNoticeUiEvent {
    data class LoadPage(val target: PathRequest.AuthedRequest) : WebViewNoticeUiEvent()

    /**
     * The result is nullable, so a dismissal may carry none.
     */
    data class Dismiss(val result: WebViewNoticeDialogResult?) : WebViewNoticeUiEvent()
}
