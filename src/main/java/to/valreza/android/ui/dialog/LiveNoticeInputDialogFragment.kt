/*
 * Bottom sheet in which a creator types the notice of a live stream before it starts. The
 * companion's show opens it with a text to start from; confirm submits the typed text (refused
 * while it uses a prohibited word, which the sheet marks), cancel or any other dismissal gives a
 * null result.
 */
package to.valreza.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.databinding.LiveNoticeInputDialogFragmentBinding

class LiveNoticeInputDialogFragment : ValrezaBottomSheetDialogFragment<String>() {

    private val viewModel by viewModels<LiveNoticeInputDialogViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LiveNoticeInputDialogFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.cancelButton.setOnClickListener { submitResult(null) }
        binding.confirmButton.setOnClickListener {
            if (!viewModel.noticeContainsProhibitedWords.value) {
                submitResult(viewModel.noticeTextBinding.value)
            }
        }
        return binding.root
    }

    companion object {
        private const val TAG = "LiveNoticeInput"
        internal const val KEY_DEFAULT_TEXT = "$TAG.defaultText"

        /**
         * Null when the fragment manager has already saved its state and can't show the sheet.
         */
        fun show(fragmentManager: FragmentManager, defaultText: String?): LiveNoticeInputDialogFragment? {
            if (fragmentManager.isStateSaved) return null
            return LiveNoticeInputDialogFragment().apply {
                arguments = bundleOf(KEY_DEFAULT_TEXT to defaultText)
                show(fragmentManager, TAG)
            }
        }
    }
}
