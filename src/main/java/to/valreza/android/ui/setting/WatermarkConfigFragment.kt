/*
 * Turns the watermark on the creator's media on or off. The data-binding layout shows the
 * switch from the view model; a tap sends the new value, the loading flag drives the activity's
 * progress bar and a failure shows the API error.
 */
package to.valreza.android.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.FragmentWatermarkConfigBinding
import to.valreza.android.ui.setting.watermark.WatermarkConfigViewModel
import to.valreza.android.utils.Toaster

class WatermarkConfigFragment : Fragment() {
    private var _binding: FragmentWatermarkConfigBinding? = null
    private val binding get() = _binding!!

    private val viewModel: WatermarkConfigViewModel by viewModels()
    private val settingViewModel: SettingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWatermarkConfigBinding.inflateFrom(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.isWatermarkEnabledSwitch.setOnClickListener {
            viewModel.updateWatermarkConfig(binding.isWatermarkEnabledSwitch.isChecked)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { settingViewModel.setLoading(it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { Toaster.showError(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        settingViewModel.setLoading(false)
        _binding = null
    }
}
