/*
 * Shows the terms of service page in a web view inside the settings. PolicyViewModel's loading
 * flag, bound to the layout's progress bar, is on until the page has loaded.
 */
package to.valreza.android.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.PolicyWebViewBinding
import to.valreza.android.ui.common.webView.ValrezaWebView
import to.valreza.android.ui.setting.policy.PolicyViewModel
import to.valreza.android.utils.ValrezaUrl

class SettingPolicyWebViewFragment : Fragment() {
    private var _binding: PolicyWebViewBinding? = null
    private val binding get() = _binding!!

    private val viewModel: PolicyViewModel by viewModels()

    /**
     * The same binding pattern is used here: binding throws outside the window between
     * onCreateView and onDestroyView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PolicyWebViewBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The onLoaded callback is the only place the loading flag is turned off.
        val webView = ValrezaWebView.create(requireContext(), onLoaded = { viewModel.setLoading(false) })
        // The web view observes the view lifecycle, not the fragment's, so it follows this view's
        // lifetime.
        viewLifecycleOwner.lifecycle.addObserver(webView)
        // A new web view is created and added on every onViewCreated; none is kept across view
        // recreation.
        binding.webViewContainer.addView(webView)
        // Loading is switched on before loadUrl, so the progress bar is already showing when the
        // page starts to load.
        viewModel.setLoading(true)
        webView.loadUrl(ValrezaUrl.getInstance().termsUrl)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
