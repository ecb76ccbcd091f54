/*
 * Lets a web page close the notice or open a URL by calling methods marked with
 * JavascriptInterface; each call is forwarded to a lambda passed in at construction.
 */
package to.valreza.android.ui.dialog

import android.webkit.JavascriptInterface
import to.valreza.android.utils.Log
import webview.BottomSheetTitle

/**
 * 공지 브릿지 Bridge name : [NOTI_LAYER]
 */
internal class WebViewNoticeBridge(
    private val onOpenUrl: (String) -> Any,
    private val onClose: () -> Any,
) : BottomSheetTitle {
    /**
     * Resolves to valreza_bridge_notiLayer.
     */
    override fun getInterfaceName(): String = "valreza_bridge_$NOTI_LAYER"

    @JavascriptInterface
    fun close(body: String? = null) {
        Log.debug(TAG, "close, body: $body")
        onClose()
    }

    @JavascriptInterface
    fun openUrl(body: String? = null) {
        Log.debug(TAG, "openUrl, body: $body")
        // Null or blank bodies are dropped, and the rest are trimmed before they reach onOpenUrl.
        body?.trim()?.takeIf { it.isNotBlank() }?.let(onOpenUrl)
    }

    internal companion object {
        private const val TAG = "WebViewNoticeWI"
        private const val NOTI_LAYER = "notiLayer"
    }
}
