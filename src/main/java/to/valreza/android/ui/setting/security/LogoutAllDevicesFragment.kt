/*
 * Logs every other device out. The data-binding layout explains the step (SNS or e-mail account),
 * takes the current password and shows its error; the eye icon shows or hides the typed password.
 * The button sends the request, and success closes the screen.
 */
package to.valreza.android.ui.setting.security

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.LogoutAllDevicesBinding
import to.valreza.android.ui.setting.logoutAllDevices.LogoutAllDevicesViewModel
import to.valreza.android.utils.Toaster

class LogoutAllDevicesFragment : Fragment() {
    private var _binding: LogoutAllDevicesBinding? = null
    private val binding get() = _binding!!

    private val viewModel: LogoutAllDevicesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LogoutAllDevicesBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.showInput.setOnClickListener { viewModel.toggleInputShow() }
        binding.logoutButton.setOnClickListener { viewModel.logoutAllDevices() }
        viewModel.inputShowClicked.observe(viewLifecycleOwner) { shown ->
            binding.inputField.transformationMethod =
                if (shown) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            binding.inputField.setSelection(binding.inputField.text.length)
        }
        viewModel.successEvent.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        viewModel.unknownErrorEvent.observe(viewLifecycleOwner) { Toaster.showError() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
