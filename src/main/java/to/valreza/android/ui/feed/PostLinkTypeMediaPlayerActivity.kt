/*
 * Plays the media a post links to (a video or audio page) in a web view. The launching intent
 * carries a PostLinkTypeMediaPlayerData under "linkPlayerData": its oEmbed HTML is shown when the
 * link had one, otherwise the link itself is loaded. The spinner follows the page load. Without
 * data the activity finishes.
 */
package to.valreza.android.ui.feed

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityPostLinkMediaPlayerBinding
import to.valreza.android.R
import to.valreza.android.ValrezaActivity
import to.valreza.android.model.PostLinkTypeMediaPlayerData
import to.valreza.android.utils.Log

class PostLinkTypeMediaPlayerActivity : ValrezaActivity() {
    companion object {
        const val TAG = "PostLinkMediaPlayer"
        const val EXTRA_DATA = "linkPlayerData"
    }

    private val vm: PostLinkMediaPlayerViewModel by viewModels()
    private var webView: WebView? = null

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

        val webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false
            webChromeClient = WebChromeClient()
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
        binding.webViewContainer.addView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        val html = data.html
        if (html != null) {
            webView.loadDataWithBaseURL(data.url, html, "text/html", "utf-8", null)
        } else {
            webView.loadUrl(data.url)
        }
    }

    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }
}
