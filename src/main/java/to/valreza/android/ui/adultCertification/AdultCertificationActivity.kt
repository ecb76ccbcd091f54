/*
 * Runs the identity (adult) check in a web view. AdultCertificationViewModel builds the authed
 * /auth/check-adult request from the "AdultCertification.target" extra; the page reports its
 * outcome by navigating to a URL that carries a "result" query parameter (with "birth" and
 * "gender" on success). A success makes the view model sync the account before the activity
 * returns RESULT_OK with "RESULT"="SUCCESS", "BIRTH" and "GENDER"; any other outcome returns
 * that status, and the close button cancels.
 */
package to.valreza.android.ui.adultCertification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityAdultCertificationBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import to.valreza.android.ui.common.webView.ValrezaWebView
import to.valreza.android.ui.model.adultCertification.AdultCertificationUiEvent

class AdultCertificationActivity : AdultCertificationActivityBase() {
    lateinit var binding: ActivityAdultCertificationBinding

    private val viewModel: AdultCertificationViewModel by viewModels()

    private var birth: String? = null
    private var gender: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdultCertificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val webView = ValrezaWebView.create(
            this,
            shouldOverrideUrlLoading = ::onPageNavigation,
            onLoaded = { viewModel.setLoaded() }
        )
        lifecycle.addObserver(webView)
        binding.webViewContainer.addView(webView)

        binding.closeButton.setOnClickListener {
            viewModel.setResultStatus(AdultCertificationResultStatus.CANCELED)
        }
        viewModel.loading.observe(this) { binding.loadingProgress.isVisible = it }
        viewModel.resultStatus.observe(this) { finishWith(it) }
        lifecycleScope.launch {
            viewModel.uiEvents.filterNotNull().collect { event ->
                viewModel.clearUiEvent()
                when (event) {
                    is AdultCertificationUiEvent.LoadPage -> webView.loadTarget(event.target)
                }
            }
        }
    }

    // The page's outcome arrives as a navigation; every other URL loads normally.
    private fun onPageNavigation(uri: Uri): Boolean {
        val result = uri.getQueryParameter("result") ?: return false
        when (result) {
            "SUCCESS" -> {
                birth = uri.getQueryParameter("birth")
                gender = uri.getQueryParameter("gender")
                viewModel.setCertificationSucceeded()
            }
            "EXCEED_LIMIT" -> viewModel.setResultStatus(AdultCertificationResultStatus.EXCEED_LIMIT)
            else -> viewModel.setResultStatus(AdultCertificationResultStatus.FAILED)
        }
        return true
    }

    private fun finishWith(status: AdultCertificationResultStatus) {
        if (status == AdultCertificationResultStatus.CANCELED) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().apply {
                putExtra("RESULT", status.name)
                if (status == AdultCertificationResultStatus.SUCCESS) {
                    putExtra("BIRTH", birth)
                    putExtra("GENDER", gender)
                }
            })
        }
        finish()
    }
}
