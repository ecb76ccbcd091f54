/*
 * Bottom sheet in which a creator edits the notice of a running live stream. The companion's show
 * puts the live id and the current notice into the arguments, which LiveNoticeEditorViewModel reads
 * from its saved state. Save sends the text through the view model; its UPDATED result is submitted
 * and closes the sheet, cancel submits CANCELLED, and dismissing it any other way gives CANCELLED
 * as well (the default result).
 */
package to.valreza.android.ui.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.LiveNoticeEditorBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LiveNoticeEditorDialogFragment :
    LiveNoticeEditorDialogFragmentBase<LiveNoticeEditorDialogResult>(LiveNoticeEditorDialogResult.CANCELLED) {

    private val viewModel by viewModels<LiveNoticeEditorViewModel>()
    private var binding: LiveNoticeEditorBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LiveNoticeEditorBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.noticeEditText.setOnFocusChangeListener { _, hasFocus -> viewModel.setHasFocus(hasFocus) }
        binding.saveButton.setOnClickListener { viewModel.updateNotice() }
        binding.cancelButton.setOnClickListener { submitResult(LiveNoticeEditorDialogResult.CANCELLED) }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dialogResults.collect { submitResult(it) }
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "LiveNoticeEditor"

        fun show(fragmentManager: FragmentManager, liveId: String, noticeText: String): LiveNoticeEditorDialogFragment =
            LiveNoticeEditorDialogFragment().apply {
                arguments = bundleOf(
                    "$TAG.liveId" to liveId,
                    "$TAG.noticeText" to noticeText,
                )
                show(fragmentManager, TAG)
            }
    }
}
