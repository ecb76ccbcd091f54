/*
 * Connects a checkout web page to native code through a JavaScript interface. The page calls the
 * annotated methods to report readiness, completion or cancellation and to ask for its session.
 * done and close are passed on to the owner's callbacks. getSession answers by serializing the
 * target and evaluating a callback script back in the page.
 */
package to.valreza.android.ui.subscription.checkout

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import to.valreza.android.model.SubscriptionCheckoutTarget
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag
import webview.BottomSheetTitle

@StabilityInferred(parameters = 0)
internal class CheckoutJsBridge(
    val target: SubscriptionCheckoutTarget,
    private val webView: WebView,
    private val onDone: () -> Unit,
    private val onClose: () -> Unit,
) : BottomSheetTitle {
    override fun getInterfaceName(): String
        = "valreza_bridge_checkout"

    var bridgeReady = false

    /**
     * JavascriptInterface methods are not called on the main thread, and evaluateJavascript must
     * run on the UI thread, so the evaluation is posted to the view.
     */
    private fun callNative(name: String, body: String) {
        val script = "valrezaBridgeCallbacks.checkout($name, $body)"
        Log.debug(getTag(), "callNative, script: $script")
        webView.post {
            webView.evaluateJavascript(script, null)
        }
    }

    @JavascriptInterface
    fun ready(body: String? = null) {
        Log.debug(getTag(), "bridge ready, body: $body")
        bridgeReady = true
    }

    @JavascriptInterface
    fun destroyed(body: String? = null) {
        Log.debug(getTag(), "bridge destroyed, body: $body")
        bridgeReady = false
    }

    @JavascriptInterface
    fun updateSubscription(body: String? = null) {
        Log.debug(getTag(), "updateSubscription, body: $body")
    }

    @JavascriptInterface
    fun close(body: String? = null) {
        Log.debug(getTag(), "checkout canceled or failed, body: $body")
        onClose()
    }

    @JavascriptInterface
    fun done(body: String? = null) {
        Log.debug(getTag(), "checkout succeeded, body: $body")
        onDone()
    }

    @JavascriptInterface
    fun getSession(body: String? = null) {
        Log.debug(
            getTag(),
            "getSession, body: $body, target: $target"
        )

        sendSession(target = target)
    }

    // Passes the checkout target to the page as its session
    fun sendSession(target: SubscriptionCheckoutTarget) {
        // Encoding the name as a JSON string adds the quotes, so the script reads
        // valrezaBridgeCallbacks.checkout("setSession", {...}) with the target's JSON object as the
        // second argument.
        val name = Json.encodeToString("setSession")
        val body = JsonUtils.moshi
            .adapter(SubscriptionCheckoutTarget::class.java)
            .toJson(target)

        callNative(name, body)
    }

}
