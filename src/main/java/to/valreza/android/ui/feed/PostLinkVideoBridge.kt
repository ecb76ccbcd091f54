/*
 * Exposes an object to a WebView page. When the page calls ready, the object builds a loadVideo
 * call from the player data and runs it on the WebView's thread.
 */
package to.valreza.android.ui.feed

import android.webkit.JavascriptInterface
import android.webkit.WebView
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import to.valreza.android.model.PostLinkTypeMediaPlayerData
import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag
import webview.BottomSheetTitle

/**
 * Android WebViewからJavascriptを実行するBridge
 */
internal class PostLinkVideoBridge(private val webView: WebView, private val data: PostLinkTypeMediaPlayerData) : BottomSheetTitle {

    override fun getInterfaceName(): String {
        return "valrezaBridge"
    }

    @JavascriptInterface
    fun ready(body: String? = null) {
        // Encoding as JSON gives quoted, escaped literals that can be spliced straight into the
        // script text.
        val videoUrl = Json.encodeToString(data.url)
        val html = Json.encodeToString(data.html)
        val size = data.size

        // For example, a 640×360 size with no html gives loadVideo(url, 640, 360). The html is
        // passed only together with a size, never on its own.
        val script = when {
            size != null && data.html != null -> "loadVideo($videoUrl, ${size.width}, ${size.height}, $html);"
            size != null -> "loadVideo($videoUrl, ${size.width}, ${size.height});"
            else -> "loadVideo($videoUrl);"
        }
        Log.debug(getTag(), "ready called, body: $body, script $script")
        // JavascriptInterface methods run off the main thread, while evaluateJavascript must run
        // on the WebView's thread, so the call is posted.
        webView.post {
            webView.evaluateJavascript(script, null)
        }
    }
}
