/*
 * Shows a user's profile link in a bottom sheet with a copy button. The link is the web profile URL
 * of the username passed to show. Copying puts it on the clipboard and answers COPIED; a failed
 * copy or dismissing the sheet answers CANCELED. show opens one sheet at a time and returns null
 * while one is already up.
 */
package to.valreza.android.ui.myPage

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.databinding.ShareLinkBinding
import to.valreza.android.R
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment
import to.valreza.android.utils.ClipboardHelper
import to.valreza.android.utils.ValrezaUrl

class ShareLinkDialogFragment : ValrezaBottomSheetDialogFragment<ShareLinkDialogResultType>(ShareLinkDialogResultType.CANCELED) {

    private var binding: ShareLinkBinding? = null

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ShareLinkBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val link = ValrezaUrl.getInstance().buildProfileUrl(requireArguments().getString(ARG_USERNAME).orEmpty())
        binding.linkLoading.isVisible = false
        binding.linkTextView.text = link
        binding.copyButton.setOnClickListener {
            val copied = ClipboardHelper.copyPlainText(requireContext(), link)
            submitResult(if (copied) ShareLinkDialogResultType.COPIED else ShareLinkDialogResultType.CANCELED)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    companion object {
        private const val TAG = "ShareLinkDialog"
        private const val ARG_USERNAME = "$TAG.username"

        private var isShowing = false

        fun show(fragmentManager: FragmentManager, username: String): ShareLinkDialogFragment? = synchronized(this) {
            if (isShowing) return null
            isShowing = true
            ShareLinkDialogFragment().apply {
                arguments = Bundle().apply { putString(ARG_USERNAME, username) }
                show(fragmentManager, TAG)
            }
        }
    }
}
