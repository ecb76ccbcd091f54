/*
 * The settings' invite-link dialog: shows the invite link the server keeps for the user (share
 * links of kind "app-one-link", read through ShareInviteLinkDialogViewModel, the binding's view
 * model), with its progress bar while it loads; with none kept, an AppsFlyer invite link is
 * generated for the user and kept. Copy puts the link on the clipboard and closes the dialog;
 * close just closes it.
 */
package to.valreza.android.ui.setting.link

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.databinding.ShareInviteLinkDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import to.valreza.android.utils.ClipboardHelper
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

class ShareInviteLinkDialogFragment : DialogFragment() {

    private val viewModel: ShareInviteLinkDialogViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ShareInviteLinkDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.copyButton.setOnClickListener {
            ClipboardHelper.copyPlainText(requireContext(), viewModel.inviteLink.value.orEmpty())
            dismiss()
        }
        binding.closeButton.setOnClickListener { dismiss() }
        lifecycleScope.valrezaLaunch(Dispatchers.Main) {
            viewModel.isLoading.value = true
            try {
                // With no link kept, one is generated through AppsFlyer for the user and kept.
                viewModel.inviteLink.value = (viewModel.getInviteLink()
                    ?: InAppEventTracker.generateInviteLink(requireContext(), viewModel.authUser.asFlow().first())
                        ?.also { viewModel.setInviteLink(it) }).orEmpty()
            } catch (e: Exception) {
                Log.errorWithThrowable(ShareInviteLinkDialogViewModel.TAG, "api error", e)
            } finally {
                viewModel.isLoading.value = false
            }
        }
        return binding.root
    }
}
