/*
 * The settings home: one row per settings screen, each row navigating through SettingHomeDirections.
 * The data-binding layout shows the creator-only rows from the view model's isCeleb; the call
 * settings row opens the creator or the fan screen by the same flag. The e-mail badge follows
 * loggedIn. The invite-link row opens ShareInviteLinkDialogFragment. Log out waits for the view model's logOutResult and then restarts at the auth screen.
 */
package to.valreza.android.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import app.databinding.FragmentSettingHomeBinding
import to.valreza.android.ui.setting.link.ShareInviteLinkDialogFragment
import to.valreza.android.ui.setting.link.ShareInviteLinkDialogViewModel
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.navigateSafe

/**
 * The screen is built in data binding, so visibility that depends on isCeleb lives in the layout;
 * this fragment wires the clicks and the log-out flow.
 */
class SettingHomeFragment : Fragment() {
    private var _binding: FragmentSettingHomeBinding? = null
    /**
     * Throws if used outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: SettingHomeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSettingHomeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            chatSettingContainer.setOnClickListener { go(SettingHomeDirections.toChatSetting()) }
            snsAccountAuthContainer.setOnClickListener { go(SettingHomeDirections.toSnsAccountAuth()) }
            followMessageSettingContainer.setOnClickListener { go(SettingHomeDirections.toFollowMessage()) }
            // isCeleb is read at tap time. Both null and false open the fan call settings. The
            // qualified viewModel points to the fragment's view model, not to the binding's
            // variable of the same name.
            videoChatSettingContainer.setOnClickListener {
                go(
                    if (this@SettingHomeFragment.viewModel.isCeleb.value == true) SettingHomeDirections.toLiveCallCelebSettingMenu()
                    else SettingHomeDirections.toLiveCallFanSetting()
                )
            }
            alarmSettingContainer.setOnClickListener { go(SettingHomeDirections.toNotificationSettingHome()) }
            blockSettingContainer.setOnClickListener { go(SettingHomeDirections.toBlockSetting()) }
            accountInfoMenu.setOnClickListener { go(SettingHomeDirections.toAccountInfoEdit()) }
            securitySettingContainer.setOnClickListener { go(SettingHomeDirections.toSecuritySetting()) }
            appManagementSettingContainer.setOnClickListener { go(SettingHomeDirections.toAppManagement()) }
            settingsTermsLayout.setOnClickListener { go(SettingHomeDirections.toPolicyWebView()) }
            shareInviteLinkContainer.setOnClickListener {
                // The dialog's tag comes from its view model, not from this fragment.
                ShareInviteLinkDialogFragment().show(childFragmentManager, ShareInviteLinkDialogViewModel.TAG)
            }
            // logOut only starts the request. Leaving the screen happens in the uiState collector
            // below once a result arrives.
            logoutContainer.setOnClickListener { this@SettingHomeFragment.viewModel.logOut() }
        }
        // The badge shows only when loggedIn is true; both null and false hide it.
        viewModel.loggedIn.observe(viewLifecycleOwner) {
            binding.accountInfoMenuEmailVerificationBadge.isVisible = it == true
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Any non-null logOutResult, whatever its value, sends the user to the auth screen.
            // reset is called before that step.
            viewModel.uiState.collect {
                if (it.logOutResult != null) {
                    viewModel.reset()
                    // The auth intent clears the task, and this activity is finished as well, so
                    // no settings screen is left behind.
                    startActivity(IntentUtils.getInstance().getAuthClearTaskIntent(requireContext()))
                    requireActivity().finish()
                }
            }
        }
        // It runs on every view creation, so coming back to this screen from the back stack loads
        // again.
        viewModel.load()
    }

    /**
     * Each row's navigation goes through navigateSafe on this fragment's controller.
     */
    private fun go(directions: NavDirections) {
        findNavController().navigateSafe(directions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is destroyed.
        _binding = null
    }
}
