/*
 * The creator's list of group (notice) chat rooms: all fans, free fans, subscribers, subscribers
 * about to expire and VIPs, each with its member count. The data-bound layout reads uiState and
 * sends a tapped row to the view model as the intent listener. A GoToChatRoom side effect opens
 * that notice room through the app's chat room intent, and message events show as toasts or
 * snackbars. The toolbar's navigation button goes back.
 */
package to.valreza.android.ui.chat.groupChatRoomList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentChatGroupListBinding
import dagger.hilt.android.AndroidEntryPoint
import to.valreza.android.model.initDefaultUiMessageEventHandler
import to.valreza.android.ui.model.chatRoomList.group.GroupChatRoomListSideEffect
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.valrezaLaunchWithStart

@AndroidEntryPoint
class ChatGroupListFragment : ChatGroupListFragmentBase() {
    companion object {
        const val TAG = "ChatGroupListFragment"
    }

    private val viewModel: ChatGroupListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentChatGroupListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.uiState = viewModel.uiState
        binding.intentListener = viewModel
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDefaultUiMessageEventHandler(viewModel.uiMessageEvent) {
            viewModel.setMessageEventHandled()
        }
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sideEffect.collect { sideEffect ->
                    // Marked handled before acting, so a restart of the collection does not open
                    // the same room twice.
                    if (sideEffect == null) return@collect
                    viewModel.setSideEffectHandled()
                    when (sideEffect) {
                        // As the chat list opens its rooms: ChatRoomActivity reads its target
                        // from the intent IntentUtils builds, not from a navigation argument.
                        is GroupChatRoomListSideEffect.GoToChatRoom -> startActivity(
                            IntentUtils.getInstance().getChatRoomIntentForCid(requireContext(), sideEffect.cid.id)
                        )
                    }
                }
            }
        }
    }
}
