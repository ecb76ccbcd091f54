/*
 * Edits the notice shown at the top of the creator's chat room: a switch and the text, bound
 * two-way to ChatroomNoticeViewModel by the data-binding layout. The view model loads the saved
 * notice; the activity's complete button, enabled while something changed, saves it and closes the
 * screen, and a failure shows an error toast.
 */
package to.valreza.android.ui.setting.chatSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.ChatroomNoticeFragmentBinding
import kotlinx.coroutines.launch
import to.valreza.android.R
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.utils.Log
import to.valreza.android.utils.Toaster

class ChatroomNoticeFragment : Fragment() {
    companion object {
        const val TAG = "ChatroomNotice"
    }

    private var _binding: ChatroomNoticeFragmentBinding? = null
    private val binding get() = _binding!!

    private val viewModel: ChatroomNoticeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ChatroomNoticeFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settingActivity = activity as? SettingActivity
        settingActivity?.setToolbarButton(getString(R.string.complete)) {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    viewModel.save()
                    findNavController().popBackStack()
                } catch (e: Exception) {
                    Log.errorWithThrowable(TAG, "save failed", e)
                    Toaster.showError()
                }
            }
        }
        viewModel.isChangeExist.observe(viewLifecycleOwner) { changed ->
            if (changed) settingActivity?.enableToolbarButton(R.color.primaryRed)
            else settingActivity?.disableToolbarButton(R.color.gray50)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                viewModel.initialize()
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "initialize failed", e)
                Toaster.showError()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
