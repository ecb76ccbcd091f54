/*
 * Shows a notice page (the notice's path, signed in with the user's token) in a WebView. The page
 * closes the notice or opens a URL through the notiLayer bridge; either way the view model hides
 * the notice for good and the dialog answers Close or OpenUrl. Dismissing it otherwise answers
 * Close without hiding the notice.
 */
package to.valreza.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.databinding.DialogFragmentWebViewNoticeBinding
import kotlinx.coroutines.launch
import to.valreza.android.model.CurrentEvent
import to.valreza.android.model.WebViewNoticeDialogResult
import to.valreza.android.ui.common.webView.ValrezaWebView
import to.valreza.android.ui.model.dialog.webViewNoticeDialog.WebViewNoticeUiEvent

class WebViewNoticeDialog : ValrezaDialogFragment<WebViewNoticeDialogResult>(WebViewNoticeDialogResult.Close) {

    companion object {
        const val TAG = "WebViewNoticeDialog"
        private const val ARG_NOTICE = "WebViewNoticeDialog.notice"

        fun newInstance(notice: CurrentEvent.Notice) = WebViewNoticeDialog().apply {
            arguments = bundleOf(ARG_NOTICE to notice)
        }
    }

    private val viewModel: WebViewNoticeDialogViewModel by viewModels {
        viewModelFactory {
            initializer {
                WebViewNoticeDialogViewModel(
                    requireActivity().application,
                    requireNotNull(requireArguments().getParcelable(ARG_NOTICE)),
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentWebViewNoticeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        val webView = ValrezaWebView.create(
            context = requireContext(),
            webInterface = WebViewNoticeBridge(onOpenUrl = viewModel::openUrl, onClose = viewModel::close),
            onLoaded = { viewModel.setLoading(false) },
        )
        viewLifecycleOwner.lifecycle.addObserver(webView)
        binding.webViewContainer.addView(webView)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvents.collect { event ->
                when (event) {
                    is WebViewNoticeUiEvent.LoadPage -> webView.loadTarget(event.target)
                    is WebViewNoticeUiEvent.Dismiss -> submitResult(event.result ?: WebViewNoticeDialogResult.Close)
                    null -> return@collect
                }
                viewModel.clearUiEvent()
            }
        }
        return binding.root
    }
}
