/*
 * Shows the chat settings screen inside the settings host and sends its two menu rows to other
 * navigation destinations. onCreateView inflates the binding, then onViewCreated sets the host
 * toolbar and attaches click listeners that call the companion navigation helpers with the clicked
 * view.
 */
package to.valreza.android.ui.setting.chatSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.fragment.app.Fragment
import app.databinding.ChatSettingBinding
import to.valreza.android.R
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.utils.navigateSafe

class ChatSettingFragment: Fragment() {
    companion object {
        const val TAG = "ChatSetting"

        /**
         * Resolves the NavController from the clicked view, so that view must sit inside a
         * navigation host or findNavController throws.
         */
        fun navigateToNoticeSetting(view: View) {
            val navController = Navigation.findNavController(view)
            val action = ChatSettingFragmentDirections.toChatroomNoticeFragment()
            navController.navigateSafe(action)
        }

        fun navigateToSetting(view: View) {
            val navController = Navigation.findNavController(view)
            val action = ChatSettingFragmentDirections.toSettingWelcomeMessageEditor()
            navController.navigateSafe(action)
        }
    }

    private var _binding: ChatSettingBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ChatSettingBinding.inflate(inflater)
        // Lets bound LiveData expressions follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ((requireActivity() as? SettingActivity)?.run {
            // The safe cast turns this into a no-op when any other activity hosts the fragment.
            setToolbarTitle(getString(R.string.chatting_setting))
            refreshToolbar()
        })

        binding.apply {
            welcomeMessageSettingMenu.setOnClickListener {
                navigateToSetting(it)
            }

            chatRoomNoticeSettingMenu.setOnClickListener {
                navigateToNoticeSetting(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
