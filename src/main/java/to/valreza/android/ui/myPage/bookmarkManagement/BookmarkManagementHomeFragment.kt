/*
 * Shows a paged bookmark list and lets the user submit it after a confirmation dialog.
 * onCreateView inflates the binding and hands the view model to data binding as UI state and
 * intent listener. onViewCreated then wires the toolbar and submit button, starts collecting
 * one-shot UI events and message events, and builds the adapter. Every collection runs in the view
 * lifecycle scope and only while STARTED, so nothing touches the binding after onDestroyView nulls
 * it.
 */
package to.valreza.android.ui.myPage.bookmarkManagement

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentBookmarkManagementBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import to.valreza.android.model.initDefaultUiMessageEventHandler
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeUiEvent
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementSubmitConfirmDialogData
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.paging.toPagingDataLoadingState

@AndroidEntryPoint
class BookmarkManagementHomeFragment : Hilt_BookmarkManagementHomeFragment() {
    companion object {
        const val TAG = "BookmarkManagementHomeFragment"
    }

    private val viewModel: BookmarkManagementHomeViewModel by viewModels()

    private var binding: FragmentBookmarkManagementBinding? = null

    /**
     * Throws outside the span from onCreateView to onDestroyView, because binding is null there.
     */
    private val requireBinding get() = binding!!

    /**
     * Kept so the submit button can read the loaded items; it stays null until initAdapter runs.
     */
    private var pagingAdapter: BookmarkManagementHomeListAdapter? = null

    private fun initAdapter() {
        // Each load state change is converted together with the adapter's current item count and
        // pushed to the view model.
        BookmarkManagementHomeListAdapter(this, intentListener = viewModel).let { adapter ->
            adapter.addLoadStateListener { loadState ->
                viewModel.updateLoadingState(loadState.toPagingDataLoadingState(adapter.itemCount))
            }
            pagingAdapter = adapter
            requireBinding.list.adapter = adapter
            viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest drops a pending submitData when newer paging data arrives, so
                    // the list always shows the latest stream.
                    viewModel.bookmarkListPagingData.collectLatest {
                        adapter.submitData(it)
                    }
                }
            }
        }
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiEvent.collect(
                        object : FlowCollector<BookmarkManagementHomeUiEvent?> {
                            override suspend fun emit(value: BookmarkManagementHomeUiEvent?) {
                                // Null means there is no pending event. The event is cleared
                                // before it is handled, so a value seen again when collection
                                // restarts is not acted on twice.
                                if (value == null) return
                                viewModel.clearUiEvent()
                                when (value) {
                                    is BookmarkManagementHomeUiEvent.ShowSubmitConfirmDialog -> {
                                        // The inner launch scope is passed in, so the dialog
                                        // coroutine is cancelled along with this collection.
                                        showSubmitConfirmDialog(
                                            scope = this@launch,
                                            data = value.data,
                                        )
                                    }

                                    is BookmarkManagementHomeUiEvent.Quit -> {
                                        navigateBackOrFinish()
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    private fun navigateBackOrFinish() {
        // When this call on the nav controller returns false, the whole activity is finished
        // instead.
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    private fun showSubmitConfirmDialog(
        scope: CoroutineScope,
        data: BookmarkManagementSubmitConfirmDialogData,
    ) {
        // Only OK forwards the same data to onConfirmSubmit; cancel has a null listener and just
        // dismisses the dialog.
        scope.valrezaLaunch(Dispatchers.Main) {
            AlertDialog.Builder(requireContext())
                .setMessage(data.body)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    viewModel.onConfirmSubmit(data)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentBookmarkManagementBinding.inflate(inflater, container, false).apply {
                // The view lifecycle owner lets data binding observe uiState only while the view
                // exists.
                this.lifecycleOwner = viewLifecycleOwner
                this.uiState = viewModel.uiState
                this.intentListener = viewModel
            }
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views. Any later use of requireBinding fails fast instead of touching
        // destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.toolbar.setNavigationOnClickListener {
            navigateBackOrFinish()
        }
        requireBinding.submitButton.setOnClickListener {
            viewModel.onClickSubmitButton(
                itemsSnapshot = pagingAdapter?.snapshot()?.items,
            )
        }
        // ui の処理
        initUiStateObserver()
        // After each message is shown, the handler marks it as handled in the view model.
        initDefaultUiMessageEventHandler(viewModel.uiMessageEvent) {
            viewModel.setMessageEventHandled()
        }
        // adapter の初期化
        initAdapter()
        InAppEventTracker.track { }
    }
}
