/*
 * Edits the notice a creator shows to callers before a live call. The data-binding layout binds
 * the text field to VideoChatNoticeSettingViewModel's noticeTextState, loaded for the "callType"
 * argument. In the settings screen the activity's complete button, enabled while the text differs
 * from the saved notice, posts it; inside VideoChatNoticeSettingDialog the parent listener gets the
 * same enabled state and the dialog reads noticeText.
 */
package to.valreza.android.ui.setting.videochat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentSettingVideoChatNoticeBinding
import kotlinx.coroutines.launch
import to.valreza.android.R
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.utils.Toaster

class VideoChatNoticeSettingFragment : VideoChatNoticeSettingFragmentBase() {
    companion object {
        fun newInstance(callType: CallType) = VideoChatNoticeSettingFragment().apply {
            arguments = bundleOf("callType" to callType)
        }
    }

    private var _binding: FragmentSettingVideoChatNoticeBinding? = null
    private val binding get() = _binding!!

    private val viewModel: VideoChatNoticeSettingViewModel by viewModels()

    val noticeText: LiveData<String> get() = viewModel.noticeTextState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSettingVideoChatNoticeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settingActivity = activity as? SettingActivity
        val listener = parentFragment as? VideoChatSettingListener
        settingActivity?.setToolbarButton(getString(R.string.complete)) {
            viewModel.updateNotice(
                onSuccess = { findNavController().popBackStack() },
                onFailure = { Toaster.showError() }
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.noticeMatchState.collect { same ->
                if (same) {
                    settingActivity?.disableToolbarButton(R.color.gray50)
                    listener?.onBackgroundColorChanged(R.color.gray50)
                } else {
                    settingActivity?.enableToolbarButton(R.color.primaryRed)
                    listener?.onTextColorChanged(R.color.primaryRed)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
