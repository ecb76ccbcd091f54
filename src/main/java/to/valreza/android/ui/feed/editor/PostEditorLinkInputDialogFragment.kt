/*
 * Dialog in which the user types a link for a post. Confirm asks the view model to validate it;
 * a valid link becomes the dialog's result, an invalid one or a failure shows a message and keeps
 * the dialog open. Cancel or any other dismissal gives a null result.
 */
package to.valreza.android.ui.feed.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.databinding.PostEditorLinkInputDialogBinding
import to.valreza.android.R
import to.valreza.android.model.PostLinkValidationResult
import to.valreza.android.ui.dialog.ValrezaDialogFragment
import to.valreza.android.utils.Toaster

class PostEditorLinkInputDialogFragment : ValrezaDialogFragment<String>() {

    private val viewModel by viewModels<PostEditorLinkInputDialogViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PostEditorLinkInputDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.cancelButton.setOnClickListener { submitResult(null) }
        binding.confirmButton.setOnClickListener { viewModel.validateLink() }
        viewModel.validationResult.observe(viewLifecycleOwner) {
            when (it) {
                is PostLinkValidationResult.Valid -> submitResult(it.link)
                is PostLinkValidationResult.Invalid -> Toaster.show(getString(R.string.post_editor_link_input_dialog_alert_invalid_link))
                is PostLinkValidationResult.Failure -> Toaster.showError(it.errorMessage)
            }
        }
        return binding.root
    }

    companion object {
        private const val TAG = "PostEditorLinkInput"

        /**
         * Null when the fragment manager has already saved its state and can't show the dialog.
         */
        fun show(fragmentManager: FragmentManager): PostEditorLinkInputDialogFragment? {
            if (fragmentManager.isStateSaved) return null
            return PostEditorLinkInputDialogFragment().apply { show(fragmentManager, TAG) }
        }
    }
}
