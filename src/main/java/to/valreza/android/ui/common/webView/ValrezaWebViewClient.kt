/*
 * Forwards WebView navigation events to the optional callbacks given by ValrezaWebView.setupWebView.
 * It reports page start with the URL and calls onLoaded when the new page first becomes visible.
 * It lets the caller veto link loads and logs HTTP errors.
 */
package to.valreza.android.ui.common.webView

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import to.valreza.android.utils.Log

internal class ValrezaWebViewClient(
    private val shouldOverrideUrlLoading: ((Uri) -> Boolean)?,
    private val onPageStarted: ((String?) -> Unit)?,
    private val onLoaded: (() -> Any)?,
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        onPageStarted?.invoke(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
    }

    /**
     * Fires onLoaded when the new page's content is first drawn, not when loading finishes.
     */
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        onLoaded?.invoke()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        val url = request?.url
        Log.info(
            TAG,
            "urlLoading, url: $url, scheme: ${url?.scheme}, host: ${url?.host}"
        )

        // Returning true keeps the WebView from loading. That happens when the request has no URL
        // or the callback asks to take over. With no callback, every URL loads normally.
        return url == null || (shouldOverrideUrlLoading?.invoke(url) ?: false)
    }

    /**
     * Only logs the failing URL, status and reason; the page and callbacks are not affected.
     */
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        Log.info(
            TAG,
            "onReceivedHttpError, requestUrl: ${request?.url}, status: ${errorResponse?.statusCode}, reason: ${errorResponse?.reasonPhrase}"
        )
    }

    companion object {
        private const val TAG = "ValrezaWebView"
    }
}
