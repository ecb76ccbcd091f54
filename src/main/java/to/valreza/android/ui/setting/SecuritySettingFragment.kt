/*
 * The security settings menu: password change for accounts signed up with e-mail, logging out
 * every other device, and the watermark and paid-post settings while the view model's
 * enabledState is true. Each row navigates through SecuritySettingFragmentDirections.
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
import app.databinding.FragmentSettingSecurityBinding
import kotlinx.coroutines.launch
import to.valreza.android.ui.setting.security.SecuritySettingFragmentDirections
import to.valreza.android.ui.setting.security.SecuritySettingViewModel
import to.valreza.android.utils.navigateSafe

/**
 * The rows are plain views bound to SecuritySettingViewModel; this fragment only wires clicks and
 * visibility.
 */
class SecuritySettingFragment : Fragment() {
    private var _binding: FragmentSettingSecurityBinding? = null
    /**
     * Throws if used outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: SecuritySettingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSettingSecurityBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Every row navigates through go. Hidden rows cannot be tapped, so their destinations
            // are reached only while they are visible.
            changePasswordContainer.setOnClickListener { go(SecuritySettingFragmentDirections.actionToChangePassword()) }
            logoutAllDevicesContainer.setOnClickListener { go(SecuritySettingFragmentDirections.actionToLogoutAllDevices()) }
            watermarkConfigContainer.setOnClickListener { go(SecuritySettingFragmentDirections.actionToWatermarkConfig()) }
            paidPostConfigContainer.setOnClickListener { go(SecuritySettingFragmentDirections.actionToPaidPostConfig()) }
        }
        // The media security section, with the watermark and paid-post rows, is shown only when
        // enabledState is true. Both null and false hide it.
        viewModel.enabledState.observe(viewLifecycleOwner) {
            binding.mediaSecurityLayout.isVisible = it == true
        }
        // The collection lasts until the view is destroyed and keeps running while the fragment is
        // stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tokenFlow.collect {
                // A null token hides the password row, and so does an account not signed up with
                // e-mail.
                binding.changePasswordContainer.isVisible = it?.isSignedUpWithEmail() == true
            }
        }
    }

    private fun go(directions: NavDirections) {
        findNavController().navigateSafe(directions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so it is not used after the view is gone.
        _binding = null
    }
}
