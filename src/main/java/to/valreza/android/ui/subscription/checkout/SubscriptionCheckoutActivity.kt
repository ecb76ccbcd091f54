/*
 * Runs the membership checkout web page for the "MembershipCheckout.target" extra. The view model
 * builds the authed /checkout request; the page talks to the app through CheckoutJsBridge, which
 * hands it the target on request and reports done or close. Done returns RESULT_OK, close and the
 * back button return RESULT_CANCELED; both carry the target under
 * "MembershipCheckout.resultExtra.target".
 */
package to.valreza.android.ui.subscription.checkout

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.databinding.ActivitySubscriptionCheckoutBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import to.valreza.android.ValrezaActivity
import to.valreza.android.model.SubscriptionCheckoutTarget
import to.valreza.android.ui.common.webView.ValrezaWebView
import to.valreza.android.ui.model.subscription.checkout.SubscriptionCheckoutUiEvent

class SubscriptionCheckoutActivity : ValrezaActivity() {
    private lateinit var binding: ActivitySubscriptionCheckoutBinding

    private val target: SubscriptionCheckoutTarget by lazy {
        intent.getParcelableExtra<SubscriptionCheckoutTarget>("MembershipCheckout.target")
            ?: throw IllegalArgumentException("invalid target")
    }

    private val viewModel: SubscriptionCheckoutViewModel by viewModels {
        viewModelFactory {
            initializer { SubscriptionCheckoutViewModel(application, target) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionCheckoutBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        val webView = ValrezaWebView(this)
        webView.setupWebView(
            webInterface = CheckoutJsBridge(
                target = target,
                webView = webView,
                onDone = { runOnUiThread { finishWith(RESULT_OK) } },
                onClose = { runOnUiThread { finishWith(RESULT_CANCELED) } },
            ),
            onLoaded = { viewModel.setLoading(false) }
        )
        lifecycle.addObserver(webView)
        binding.webViewContainer.addView(webView)
        binding.backButton.setOnClickListener { finishWith(RESULT_CANCELED) }

        lifecycleScope.launch {
            viewModel.uiEvents.filterNotNull().collect { event ->
                viewModel.clearUiEvent()
                when (event) {
                    is SubscriptionCheckoutUiEvent.LoadPage -> webView.loadTarget(event.target)
                }
            }
        }
    }

    private fun finishWith(resultCode: Int) {
        setResult(resultCode, Intent().putExtra("MembershipCheckout.resultExtra.target", target))
        finish()
    }
}
