/*
 * Runs the web postcode search for the additional data form. The page hands its choice to
 * PostcodeSearchWebInterface; the result goes to the form's view model (kept by the form's back
 * stack entry) and the screen closes. LoadingViewModel's flag shows the progress bar until the
 * page has loaded.
 */
package to.valreza.android.ui.membership.additionaldatainput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentPostcodeSearchWebViewBinding
import to.valreza.android.R
import to.valreza.android.ui.common.LoadingViewModel
import to.valreza.android.ui.common.PostcodeSearchWebInterface
import to.valreza.android.ui.common.webView.ValrezaWebView
import to.valreza.android.utils.ValrezaUrl

class PostcodeSearchFragment : Fragment() {
    private var _binding: FragmentPostcodeSearchWebViewBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, unlike the form's view model. Its loading flag drives the progress
     * bar in the layout.
     */
    private val loadingViewModel: LoadingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPostcodeSearchWebViewBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = loadingViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        // Gets the view model from the form's back stack entry, the same owner the form screen
        // uses. That entry must still be on the back stack, or getBackStackEntry throws
        // IllegalArgumentException.
        val formViewModel = ViewModelProvider(findNavController().getBackStackEntry(R.id.additionalDataInput))
            .get(MembershipPlanAdditionalDataInputViewModel::class.java)
        val webView = ValrezaWebView.create(
            requireContext(),
            webInterface = PostcodeSearchWebInterface { result ->
                view.post {
                    // A null result leaves the form unchanged, but the screen still closes.
                    if (result != null) formViewModel.onPostcodeSearched(result)
                    findNavController().popBackStack()
                }
            },
            onLoaded = { loadingViewModel.setLoading(false) }
        )
        // Ties the web view to the view lifecycle, not the fragment's, so it stops together with
        // this view.
        viewLifecycleOwner.lifecycle.addObserver(webView)
        binding.webViewContainer.addView(webView)
        // Set before loadUrl so the progress bar shows from the start. The onLoaded callback
        // clears it.
        loadingViewModel.setLoading(true)
        webView.loadUrl(ValrezaUrl.getInstance().postcodeSearchUrl)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
