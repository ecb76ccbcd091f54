/*
 * Keeps the roulette history status header in step with the view model. While the lifecycle is at
 * least STARTED, it collects uiState and writes the participant count, the earnings text and the
 * earnings-group visibility. initAdapter feeds the hofList adapter from the same state. bind and
 * initAdapter each launch their own collector, so every call adds one more.
 */
package to.valreza.android.ui.roulette.history

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.RouletteHistoryStatusBinding
import to.valreza.android.ui.roulette.RouletteHistoryViewModel
import to.valreza.android.utils.valrezaLaunch

class RouletteHistoryListStatusViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: RouletteHistoryStatusAdapter,
    private val binding: RouletteHistoryStatusBinding
) : RouletteHistoryListBaseViewHolder(lifecycleOwner, adapter, binding.root) {

    fun bind(vm: RouletteHistoryViewModel) {
        lifecycleScope.valrezaLaunch {
            // repeatOnLifecycle cancels the collection when the lifecycle falls below STARTED and
            // restarts it on return, so the views are not written while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiState.collect { state ->
                    with(binding) {
                        totalCount.text = state.buildParticipantCountText(root.context)
                        donationAmount.text = state.buildTotalEarningsText()
                        donationGroup.isVisible = state.isTotalEarningsVisible
                    }
                }
            }
        }
    }

    fun initAdapter(vm: RouletteHistoryViewModel) {
        val context = binding.root.context

        val adapter = RouletteHistoryHofListAdapter(this)
        binding.hofList.adapter = adapter

        binding.hofList.addItemDecoration(RouletteHistoryHofListDecoration(context))

        lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null hofList submits an empty list, which clears the rows already shown.
                vm.uiState.collect { state ->
                    adapter.submitList(state.hofList ?: emptyList())
                }
            }
        }
    }
}
