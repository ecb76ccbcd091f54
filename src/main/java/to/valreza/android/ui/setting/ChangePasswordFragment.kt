/*
 * Changes the account password. The data-binding layout feeds the three fields to
 * ChangePasswordViewModel and shows its errors; the toolbar's complete button follows
 * isDoneButtonValid and sends the request. The view model's loading flag drives the activity's
 * progress bar, success closes the screen and an unknown failure shows an error toast.
 */
package to.valreza.android.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.ChangePasswordFragmentBinding
import to.valreza.android.R
import to.valreza.android.ui.setting.changePassword.ChangePasswordViewModel
import to.valreza.android.utils.Toaster

class ChangePasswordFragment : Fragment() {
    private var _binding: ChangePasswordFragmentBinding? = null
    private val binding get() = _binding!!

    private val viewModel: ChangePasswordViewModel by viewModels()
    private val settingViewModel: SettingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ChangePasswordFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? SettingActivity)?.apply {
            setToolbarButton(getString(R.string.complete)) { viewModel.sendRequest() }
            disableToolbarButton(R.color.gray50)
        }
        viewModel.isDoneButtonValid.observe(viewLifecycleOwner) { valid ->
            (activity as? SettingActivity)?.apply {
                if (valid) enableToolbarButton(R.color.primaryRed) else disableToolbarButton(R.color.gray50)
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { settingViewModel.setLoading(it == true) }
        viewModel.successEvent.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        viewModel.unknownErrorEvent.observe(viewLifecycleOwner) { Toaster.showError() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        settingViewModel.setLoading(false)
        _binding = null
    }
}
