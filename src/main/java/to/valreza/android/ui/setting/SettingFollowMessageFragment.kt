/*
 * Two switches for following: follow a creator automatically on entering their chat, and accept
 * messages from users one does not follow. The data-binding layout shows both from the view
 * model; a tap sends only the switch that changed. The loading flag drives the activity's
 * progress bar.
 */
package to.valreza.android.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.FragmentSettingFollowMessageBinding
import to.valreza.android.ui.setting.followMessageSetting.FollowMessageSettingViewModel

class SettingFollowMessageFragment : Fragment() {
    private var _binding: FragmentSettingFollowMessageBinding? = null
    private val binding get() = _binding!!

    private val viewModel: FollowMessageSettingViewModel by viewModels()
    private val settingViewModel: SettingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSettingFollowMessageBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.autoFollowOnChatEnterSwitch.setOnClickListener {
            viewModel.setAutoFollow(binding.autoFollowOnChatEnterSwitch.isChecked)
        }
        binding.enableUnfolloweeMessageSwitch.setOnClickListener {
            viewModel.setUnfolloweeMessage(binding.enableUnfolloweeMessageSwitch.isChecked)
        }
        viewModel.loading.observe(viewLifecycleOwner) { settingViewModel.setLoading(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        settingViewModel.setLoading(false)
        _binding = null
    }
}
