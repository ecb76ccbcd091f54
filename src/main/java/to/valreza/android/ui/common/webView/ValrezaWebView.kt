/*
 * Wraps a WebView that must be configured once through setupWebView before any load: create builds
 * one and calls setupWebView, which installs the client, the optional chrome client and the
 * JavaScript bridge, then marks the view initialized. The load methods throw until that flag is
 * set. loadTarget turns a PathRequest into a final URL and loads it. destroy undoes the bridge and
 * the chrome client and clears the flag, and onDestroy runs it when a lifecycle owner this view
 * observes is destroyed.
 */
package to.valreza.android.ui.common.webView

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.utils.Log
import webview.BottomSheetTitle
import webview.FullscreenChromeClient
import webview.PathRequest
import my.AuthRequest

/**
 * Fills its parent and can take focus from code and from touch; the optional JavaScript bridge and
 * fullscreen chrome client are kept so destroy can undo them.
 */
@SuppressLint("ViewConstructor")
class ValrezaWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    companion object {
        const val TAG = "ValrezaWebView"

        /**
         * Gives setupWebView no onPageStarted callback, so pages built here report only the
         * commit-visible event through onLoaded.
         */
        fun create(
            context: Context,
            shouldOverrideUrlLoading: ((Uri) -> Boolean)? = null,
            webInterface: BottomSheetTitle? = null,
            customWebChromeClient: FullscreenChromeClient? = null,
            onLoaded: (() -> Any)? = null,
        ): ValrezaWebView {
            val view = ValrezaWebView(context)
            view.setupWebView(
                shouldOverrideUrlLoading = shouldOverrideUrlLoading,
                webInterface = webInterface,
                customWebChromeClient = customWebChromeClient,
                onLoaded = onLoaded,
            )
            return view
        }
    }

    private var initialized = false
    private var webInterface: BottomSheetTitle? = null
    private var customWebChromeClient: FullscreenChromeClient? = null
    /**
     * Child views by id, kept until clearViewCache is called.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun clearViewCache() = viewCache.clear()

    /**
     * A found view is stored and returned on later calls without a new search; if the lookup finds
     * nothing, the non-local return skips getOrPut, so nothing is cached and the next call
     * searches again.
     */
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById<View>(id) ?: return null }

    /**
     * Turns on JavaScript and DOM storage and appends a fixed token to the default user agent. A
     * chrome client or bridge is replaced only when one is passed, so a repeated call with nulls
     * keeps the earlier ones.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(
        shouldOverrideUrlLoading: ((Uri) -> Boolean)? = null,
        webInterface: BottomSheetTitle? = null,
        customWebChromeClient: FullscreenChromeClient? = null,
        onPageStarted: ((String?) -> Unit)? = null,
        onLoaded: (() -> Any)? = null,
    ) {
        Log.verbose(TAG, "setupWebView")
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.userAgentString = settings.userAgentString + " Valreza/6.10.1"
        this.webViewClient = ValrezaWebViewClient(
            shouldOverrideUrlLoading,
            onPageStarted,
            onLoaded
        )
        if (customWebChromeClient != null) {
            this.customWebChromeClient = customWebChromeClient
            this.setWebChromeClient(customWebChromeClient)
        }
        if (webInterface != null) {
            this.webInterface = webInterface
            this.addJavascriptInterface(webInterface, webInterface.interfaceName)
        }
        this.initialized = true
    }

    fun loadTarget(target: PathRequest, headers: Map<String, String>? = null) {
        // Fails fast if setupWebView has not run yet.
        if (!initialized) {
            throw IllegalStateException("ValrezaWebView not initialized")
        }
        val pathUri = target.path.uri()
            ?: throw IllegalStateException("invalid path, path: ${target.path}")
        // Adds the opener platform from the device header as a query parameter before the auth
        // step; a path such as "/a" becomes "/a?webviewOpenerPlatform=<header value>".
        val authRequest = AuthRequest(
            pathUri.buildUpon().appendQueryParameter(
                "webviewOpenerPlatform",
                target.deviceHeader.value
            ).build().toString()
        )

        val uri = when (target) {
            is PathRequest.DefaultRequest -> authRequest.defaultUri()
            is PathRequest.AuthedRequest -> authRequest.authedUri(target.accessToken)
        }
        Log.verbose(TAG, "loadUrl, target: $target, url: $uri")
        // Calls super directly, so the overrides below do not check and log a second time.
        if (headers != null) {
            super.loadUrl(uri.toString(), headers)
        } else {
            super.loadUrl(uri.toString())
        }
    }

    override fun loadUrl(url: String) {
        if (!initialized) {
            throw IllegalStateException("ValrezaWebView not initialized")
        }
        Log.verbose(TAG, "loadUrl, url: $url")
        super.loadUrl(url)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        if (!initialized) {
            throw IllegalStateException("ValrezaWebView not initialized")
        }
        Log.verbose(TAG, "loadUrl, url: $url")
        super.loadUrl(url, additionalHttpHeaders)
    }

    /**
     * Removes the bridge by the name it was added under and releases the chrome client before the
     * WebView itself is destroyed; clearing initialized makes any later load throw.
     */
    override fun destroy() {
        this.webInterface?.let {
            this.removeJavascriptInterface(it.interfaceName)
        }
        this.webInterface = null
        this.customWebChromeClient?.getDeviceHeader()
        this.customWebChromeClient = null

        this.webChromeClient = null
        this.initialized = false
        super.destroy()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        destroy()
        super.onDestroy(owner)
    }
}
