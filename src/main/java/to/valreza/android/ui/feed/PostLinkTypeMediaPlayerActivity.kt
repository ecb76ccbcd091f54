/*
 * Plays the media a post links to (a video or audio page) in a web view. The launching intent
 * carries a PostLinkTypeMediaPlayerData under "linkPlayerData". The web view loads the app's own
 * player page (ValrezaUrl.buildExternalLinkPlayerUrl) with PostLinkVideoBridge added under its
 * interface name: when the page calls ready, the bridge hands it the link (with its size and oEmbed
 * HTML). Full-screen video goes through FullscreenWebChromeClient. The spinner follows the page
 * load. Without data the activity finishes.
 */
package to.valreza.android.ui.feed

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityPostLinkMediaPlayerBinding
import to.valreza.android.R
import to.valreza.android.ValrezaActivity
import to.valreza.android.model.PostLinkTypeMediaPlayerData
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaUrl
import webview.FullscreenWebChromeClient

class PostLinkTypeMediaPlayerActivity : ValrezaActivity() {
    companion object {
        const val TAG = "PostLinkMediaPlayer"
        const val EXTRA_DATA = "linkPlayerData"
    }

    private val vm: PostLinkMediaPlayerViewModel by viewModels()
    private var webView: WebView? = null
    private var chromeClient: FullscreenWebChromeClient? = null
    private var bridge: PostLinkVideoBridge? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent?.getParcelableExtra<PostLinkTypeMediaPlayerData>(EXTRA_DATA) ?: run {
            Log.error(TAG, "invalid linkPlayerData")
            finish()
            return
        }

        val binding: ActivityPostLinkMediaPlayerBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_post_link_type_media_player)
        binding.lifecycleOwner = this
        binding.setViewModel(vm)
        binding.toolbar.setNavigationOnClickListener { finish() }

        val webView = WebView(this)
        val chromeClient = FullscreenWebChromeClient(this)
        val bridge = PostLinkVideoBridge(webView, data)
        webView.apply {
            settings.javaScriptEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false
            webChromeClient = chromeClient
            addJavascriptInterface(bridge, bridge.getInterfaceName())
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    vm.setLoading(true)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    vm.setLoading(false)
                }
            }
        }
        this.webView = webView
        this.chromeClient = chromeClient
        this.bridge = bridge
        binding.webViewContainer.addView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView.loadUrl(ValrezaUrl.getInstance().buildExternalLinkPlayerUrl())
    }

    override fun onDestroy() {
        chromeClient?.getDeviceHeader()
        chromeClient = null
        bridge?.let { webView?.removeJavascriptInterface(it.getInterfaceName()) }
        bridge = null
        webView?.destroy()
        webView = null
        super.onDestroy()
    }
}
