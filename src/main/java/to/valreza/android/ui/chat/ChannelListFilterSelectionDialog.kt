/*
 * Bottom sheet that lets the user pick the chat room list's status filter (all, unread, not
 * replied), starting from the given one. Confirm hands the picked filter to awaitResult; cancel or
 * any other dismissal hands it null.
 */
package to.valreza.android.ui.chat

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.databinding.ChannelListFilterSelectionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CompletableDeferred
import to.valreza.android.model.ChannelListFilterType

class ChannelListFilterSelectionDialog : BottomSheetDialogFragment() {

    /**
     * Completes only once: later complete calls are ignored, so the first of confirm or dismissal
     * decides what awaitResult returns.
     */
    private val result = CompletableDeferred<ChannelListFilterType?>()

    private val viewModel: ChannelListFilterViewModel by viewModels {
        ChannelListFilterViewModel.Factory(
            requireActivity().application,
            ChannelListFilterType.valueOf(requireArguments().getString(KEY_FILTER_TYPE)!!)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ChannelListFilterSelectionBinding.inflate(inflater, container, false).also { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = viewModel
            binding.filterTypeAllLayout.setOnClickListener { viewModel.setFilter(ChannelListFilterType.ALL) }
            binding.filterTypeUnreadLayout.setOnClickListener { viewModel.setFilter(ChannelListFilterType.UNREAD) }
            binding.filterTypeNotRepliedLayout.setOnClickListener { viewModel.setFilter(ChannelListFilterType.NOT_REPLIED) }
            // Cancel only dismisses, so onDismiss completes the result with null.
            binding.cancelButton.setOnClickListener { dismiss() }
            binding.confirmButton.setOnClickListener {
                // Completed before dismiss, so the null that onDismiss then sends is ignored and
                // the picked filter is kept.
                result.complete(viewModel.filterState.value)
                dismiss()
            }
        }.root

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Covers every other way out (cancel, back, swipe, touching outside) with null; after a
        // confirm it changes nothing.
        result.complete(null)
    }

    /**
     * Suspends the caller until the dialog is confirmed or dismissed.
     */
    suspend fun awaitResult(): ChannelListFilterType? = result.await()

    companion object {
        const val TAG = "ChannelListFilterSelectionDialog"
        private const val KEY_FILTER_TYPE = "filterType"

        // Null when the fragment manager has saved its state and can take no dialog
        fun showDialog(fragmentManager: FragmentManager, filterType: ChannelListFilterType): ChannelListFilterSelectionDialog? {
            if (fragmentManager.isStateSaved) return null
            return ChannelListFilterSelectionDialog().also {
                // Stored as the enum's name and read back with valueOf when the view model is
                // created.
                it.arguments = bundleOf(KEY_FILTER_TYPE to filterType.name)
                // Shown under TAG in the given manager; the caller keeps the returned dialog so it
                // can await its result.
                it.show(fragmentManager, TAG)
            }
        }
    }
}
