/*
 * Hosts the chat room list screen. It inflates a view-binding layout whose ComposeView renders
 * ChatListContent for this fragment, and it forwards lifecycle callbacks and user input to
 * ChatRoomListScreenViewModel, which also serves as the ChatRoomListScreenState. Events go into
 * the view model through onEvent. UI effects come back through UiEffectHandler, which turns each
 * one into navigation, an activity start, a dialog or a snackbar. The binding exists only between
 * onCreateView and onDestroyView, so every path through binder must run while the view is alive.
 * The nested handler classes are function objects that hold the fragment and reach its private
 * members.
 */
package to.valreza.android.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.ChatListFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import events.EventCenter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import to.valreza.android.MainActivity
import to.valreza.android.MainViewModel
import to.valreza.android.R
import to.valreza.android.model.ChannelListFilterType
import to.valreza.android.ui.chat.chatRoomListScreen.ChatRoomListScreenViewModel
import to.valreza.android.ui.delegate.user.LocalUserDelegate
import to.valreza.android.ui.dialog.AlertBottomSheetDialogFragment
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenEvent
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenUiEffect
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.SnackbarMessage
import to.valreza.android.utils.SystemUiHelper
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.navigateSafe

@AndroidEntryPoint
class ChatListFragment : BaseChatListFragment() {


    /**
     * Set back to null in onDestroyView so the fragment does not keep the destroyed view hierarchy
     * while it sits on the back stack.
     */
    private var binding: ChatListFragmentBinding? = null
    /**
     * Throws a NullPointerException outside the view lifecycle. showSnackbar and the DefaultToast
     * branch both depend on being called while the view exists.
     */
    private val binder get() = binding!!


    /**
     * Scoped to the host activity, so it outlives this fragment and its view.
     */
    private val mainViewModel: to.valreza.android.MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so it survives view recreation but not the fragment's removal.
     */
    private val chatRoomListViewModel: ChatRoomListScreenViewModel by viewModels()

    // The view model itself serves as the screen state.
    private val screenState: ChatRoomListScreenState by lazy { chatRoomListViewModel }

    /**
     * Supplies the current user checked by the fan ranking effect.
     */
    @Inject
    lateinit var localUserDelegate: LocalUserDelegate

    companion object {
        /**
         * Used as the fragment-manager tag when the pin-limit bottom sheet is shown.
         */
        const val TAG = "ChatList"
    }


    /**
     * Launches on Dispatchers.Main because the dialog's fragment transaction must run on the main
     * thread. The caller chooses which scope owns the launch.
     */
    fun showChatRoomPinLimitExceededDialog(defaultScope: CoroutineScope) {
        defaultScope.valrezaLaunch(Dispatchers.Main) {
            AlertBottomSheetDialogFragment.newInstance(
                title = getString(R.string.chat_room_pin_exceeded_dialog_title),
                button = getString(R.string.chat_room_tutorial_dialog_confirm)
            ).show(parentFragmentManager, TAG)
        }
    }

    fun showSnackbar(message: String) {
        // Anchored to the binding root, so it needs a live view.
        val snackbar = DefaultSnackbars.create(binder.root, message)
        snackbar.show()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        binding = ChatListFragmentBinding.inflate(inflater)
        // Ties data-binding observation to the view lifecycle rather than the fragment's, so
        // updates stop when the view is destroyed.
        binder.lifecycleOwner = viewLifecycleOwner
        return binder.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The view model's resume hook runs before the OnResume event. context may be null here
        // and is passed as-is. The `as?` cast skips the activity notification for any host other
        // than MainActivity.
        chatRoomListViewModel.onFragmentResume()
        screenState.onEvent(ChatRoomListScreenEvent.OnResume(context))
        (requireActivity() as? MainActivity)?.uiViewModel?.onChatRoomListResume()
    }

    override fun onStart() {
        super.onStart()
        // Returns early when the fragment is not attached to an activity.
        val window = activity?.window ?: return
        SystemUiHelper.setLightStatusBar(window, true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binder.composeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, which
            // matches the binding's lifetime.
            this.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            this.setContent {
                MaterialTheme {
                    ChatListContent(this@ChatListFragment)
                }
            }
        }

        // Called with an empty block.
        InAppEventTracker.track { }
    }

    /**
     * Maps every ChatRoomListScreenUiEffect to exactly one action. Most branches read
     * fragment.context and do nothing when it is null. OnFanRankingActivityOpen uses
     * requireContext instead, and OnStartActivity starts its intent without any context check.
     */
    internal class UiEffectHandler(private val fragment: ChatListFragment) :
        (ChatRoomListScreenUiEffect) -> Unit {

        override fun invoke(it: ChatRoomListScreenUiEffect) {
            when (it) {
                ChatRoomListScreenUiEffect.GroupMessageNavigation ->
                    fragment.findNavController()
                        .navigateSafe(ChatListDirections.actionToChatGroupListScreen())

                ChatRoomListScreenUiEffect.MessageAlarmNavigation -> {
                    fragment.context?.let { context ->
                        EventCenter.getInstance().onMessageAlarmNavigation()
                        context.startActivity(
                            IntentUtils.getInstance().getAlarmListIntent(context)
                        )
                    }
                }

                ChatRoomListScreenUiEffect.ChatRoomStateFilterOpen -> {
                    // The dialog is preselected with the first selected filter's type. If no
                    // filter is selected, ALL is used.
                    val value =
                        fragment.screenState.chatRoomStatusFilters.value
                            .firstOrNull { it.selected }?.channelListFilterType
                            ?: ChannelListFilterType.ALL
                    // Runs in the view lifecycle scope, so waiting for the dialog is cancelled if
                    // the view is destroyed. A null dialog or a null awaited result ends the
                    // coroutine without sending an event.
                    fragment.viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                        val result = ChannelListFilterSelectionDialog.showDialog(
                            fragment.parentFragmentManager,
                            value
                        ) ?: return@valrezaLaunch
                        val type = result.awaitResult() ?: return@valrezaLaunch
                        fragment.screenState.onEvent(
                            ChatRoomListScreenEvent.ChatRoomStateFilterSelected(
                                type
                            )
                        )
                    }
                }

                // The fragment's lifecycle scope runs the dialog.
                ChatRoomListScreenUiEffect.ChatRoomPinLimitExceeded ->
                    fragment.showChatRoomPinLimitExceededDialog(fragment.lifecycleScope)

                ChatRoomListScreenUiEffect.MembershipFreePlanDesignNavigation -> {
                    fragment.context?.let { context ->
                        fragment.startActivity(
                            IntentUtils.getInstance()
                                .getFreeMembershipPlanDesignIntent(context)
                        )
                    }
                }

                is ChatRoomListScreenUiEffect.ChatRoomNavigation -> {
                    fragment.context?.let { context ->
                        context.startActivity(
                            IntentUtils.getInstance().getChatRoomIntentForCid(context, it.cid)
                        )
                    }
                }

                is ChatRoomListScreenUiEffect.OnFanRankingActivityOpen -> {
                    // The intent starts only when a user exists and isCeleb is true. Otherwise the
                    // effect does nothing.
                    val user = fragment.localUserDelegate.currentUser()
                    if (user != null) {
                        if (user.isCeleb) {
                            fragment.startActivity(
                                IntentUtils.getInstance()
                                    .getFanRankIntent(fragment.requireContext(), user.uid)
                            )
                        }

                    }
                }

                is ChatRoomListScreenUiEffect.ChatRoomNavigationWithDirectCid -> {
                    fragment.context?.let { context ->
                        context.startActivity(
                            IntentUtils.getInstance()
                                .getChatRoomIntentForCid(context, it.directCid)
                        )
                    }
                }

                is ChatRoomListScreenUiEffect.DefaultToast ->
                    fragment.binder.root.let { view ->
                        fragment.getString(it.stringRes).let { text ->
                            SnackbarMessage.create(view, text).show()
                        }
                    }

                is ChatRoomListScreenUiEffect.ErrorToast ->
                    fragment.showSnackbar(it.message.orEmpty())

                ChatRoomListScreenUiEffect.NotificationSettingNavigation ->
                    fragment.context?.let { context ->
                        context.startActivity(
                            IntentUtils.getInstance().getAppNotificationSettingsIntent(context)
                        )
                    }

                is ChatRoomListScreenUiEffect.OnStartActivity ->
                    fragment.startActivity(it.intent)

                // ChatRoomListScreen scrolls its own list for this effect and never hands it on.
                ChatRoomListScreenUiEffect.TopScroll -> {}

                // The list screen's own effects need nothing from the fragment.
                else -> {}
            }
        }
    }

    /**
     * Ignores its Boolean? argument, so every call sends MessageTabReselected, including calls
     * with null.
     */
    internal class TabReselectHandler(private val fragment: ChatListFragment) :
        (Boolean?) -> Unit {
        override fun invoke(it: Boolean?): Unit =
            fragment.screenState.onEvent(ChatRoomListScreenEvent.MessageTabReselected)
    }

    /**
     * Sends the raw text straight to onSearchTextChanged rather than through screenState.onEvent.
     */
    internal class SearchTextHandler(private val fragment: ChatListFragment) : (String) -> Unit {
        override fun invoke(it: String): Unit = fragment.chatRoomListViewModel.onSearchTextChanged(it)
    }

}
