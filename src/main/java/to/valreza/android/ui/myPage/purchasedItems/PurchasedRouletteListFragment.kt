/*
 * Lists the roulette prizes the user won, as a paged list with pull-to-refresh, from
 * PurchasedRouletteListViewModel's ui state; the layout shows the empty text. An alert in the state
 * shows as a toast and is then cleared.
 */
package to.valreza.android.ui.myPage.purchasedItems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentPurchasedRouletteListBinding
import kotlinx.coroutines.launch
import to.valreza.android.ui.myPage.purchasedItems.roulette.PurchasedRouletteListAdapter
import to.valreza.android.ui.myPage.purchasedItems.roulette.PurchasedRouletteListViewModel
import to.valreza.android.utils.Toaster

/**
 * Drives the screen from one flow: every ui state from PurchasedRouletteListViewModel sets the
 * adapter's list, the refresh spinner and any pending alert at once. A swipe asks the view model
 * to refresh, and the new state arrives through the same flow. The data-binding layout also
 * receives the view model.
 */
class PurchasedRouletteListFragment : Fragment() {
    private var _binding: FragmentPurchasedRouletteListBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: PurchasedRouletteListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPurchasedRouletteListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        val adapter = PurchasedRouletteListAdapter(viewLifecycleOwner)
        binding.purchasedList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        // Runs in the view's scope, so collection ends at onDestroyView; it is not tied to
        // STARTED, so it keeps collecting while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                adapter.submitList(state.pagedList)
                // Both list and spinner are rewritten on every emission, even when only one of
                // them changed.
                binding.refreshLayout.isRefreshing = state.isLoading
                state.alertMessage?.let {
                    Toaster.showError(it.message)
                    // Called after the toast so the same alert is not shown again on the next
                    // emission.
                    viewModel.resetState()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed views are not kept.
        _binding = null
    }
}
