/*
 * Runs a web OAuth sign-in (Twitter, Apple, Twitch) in a WebView: opens the provider's URL given
 * in the WebAuthActivityInput ("WebAuth.webAuthInput") and, once the pages redirect to an address
 * that carries a `token` query parameter, returns WebAuthActivityResult.Success with the provider
 * and that token under "WebAuth.webAuthResult". Back returns Canceled; a missing input returns
 * Failed. The BooleanFlagViewModel's flag is true while a page loads.
 */
package to.valreza.android.auth

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityWebAuthBinding
import to.valreza.android.ValrezaActivity
import to.valreza.android.model.WebAuthActivityInput
import to.valreza.android.model.WebAuthActivityResult

class WebAuthActivity : ValrezaActivity() {

    private lateinit var binding: ActivityWebAuthBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val viewModel = ViewModelProvider(this)[BooleanFlagViewModel::class.java]
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        val input = intent.getParcelableExtra<WebAuthActivityInput>("WebAuth.webAuthInput")
            ?: return finishWith(WebAuthActivityResult.Failed)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWith(WebAuthActivityResult.Canceled(input.oauthProvider))
            }
        })

        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val token = request.url.getQueryParameter("token") ?: return false
                finishWith(WebAuthActivityResult.Success(input.oauthProvider, token))
                return true
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: android.graphics.Bitmap?) {
                viewModel.flag.value = true
            }

            override fun onPageFinished(view: WebView, url: String?) {
                viewModel.flag.value = false
            }
        }
        binding.webViewContainer.addView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView.loadUrl(input.oauthUrl)
    }

    private fun finishWith(result: WebAuthActivityResult) {
        setResult(RESULT_OK, Intent().putExtra("WebAuth.webAuthResult", result))
        finish()
    }
}
