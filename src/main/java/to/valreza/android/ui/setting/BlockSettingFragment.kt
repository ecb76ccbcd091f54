/*
 * Lists the users the current user has blocked, as a paged list with pull-to-refresh. Each row
 * blocks or unblocks its user itself and reports back through BlockEventListener; messages are
 * shown in a snackbar, and a failed load shows the API error.
 */
package to.valreza.android.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.BlockSettingBinding
import to.valreza.android.ui.setting.block.BlockEventListener
import to.valreza.android.ui.setting.block.BlockSettingAdapter
import to.valreza.android.ui.setting.block.BlockSettingViewModel
import to.valreza.android.utils.Log
import to.valreza.android.utils.SnackBarView
import to.valreza.android.utils.Toaster

/**
 * The fragment acts as the listener that every row in the adapter reports to.
 */
class BlockSettingFragment : Fragment(), BlockEventListener {

    companion object {
        const val TAG = "BlockSetting"
    }

    private var _binding: BlockSettingBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: BlockSettingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BlockSettingBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter receives the view model and the child fragment manager, so rows can act and
        // show dialogs themselves, with this fragment as their listener.
        val adapter = BlockSettingAdapter(viewLifecycleOwner, childFragmentManager, viewModel, this)
        binding.blockedList.adapter = adapter
        // A swipe only asks the view model to refresh. The spinner is switched off by the
        // isLoading observer below.
        binding.swipeLayout.setOnRefreshListener { viewModel.refresh() }

        viewModel.blockedList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // The spinner follows isLoading in both directions, so it also shows for loads that were
        // not started by a swipe.
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.swipeLayout.isRefreshing = it }
        viewModel.errorMessage.observe(viewLifecycleOwner) { Toaster.showError(it) }
    }

    override fun showMessage(msg: String) {
        // Uses binding, so it must be called only while the view exists.
        SnackBarView.create(binding.root, msg).show()
    }

    override fun onBlockToggled(uid: String, isCeleb: Boolean?) {
        // Nothing here reacts to the toggle apart from a debug log; the row has already done the
        // work.
        Log.debug(TAG, "onBlockToggled: $uid isCeleb: $isCeleb")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
