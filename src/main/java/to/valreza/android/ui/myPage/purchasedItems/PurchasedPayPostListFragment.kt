/*
 * Lists the paid posts the user bought, as a paged list with pull-to-refresh, from
 * PurchasedPayPostListViewModel; the layout shows the empty text. A tap opens the post's detail.
 */
package to.valreza.android.ui.myPage.purchasedItems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.PurchasedPayPostListBinding
import to.valreza.android.model.PurchasedPayPostListItem
import to.valreza.android.utils.IntentUtils

/**
 * Wires PurchasedPayPostListViewModel to the data-binding layout and to a
 * PurchasedPayPostListAdapter, with the fragment itself as the adapter's click listener. The paged
 * list feeds the adapter and the loading flag drives the refresh spinner, both observed on the
 * view lifecycle; a swipe asks the view model to refresh.
 */
class PurchasedPayPostListFragment : Fragment(), PurchasedPayPostListener {
    private var _binding: PurchasedPayPostListBinding? = null
    /**
     * Throws outside onCreateView through onDestroyView, because _binding is null there.
     */
    private val binding get() = _binding!!

    private val viewModel: PurchasedPayPostListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PurchasedPayPostListBinding.inflate(inflater, container, false)
        // The layout's LiveData expressions update only while this owner is active, and stop with
        // the view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        // A new adapter is built for each view; passing this routes taps to onPayPostClicked.
        val adapter = PurchasedPayPostListAdapter(viewLifecycleOwner, this)
        binding.purchasedPayPostList.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
        viewModel.pagedList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // A refresh started by a swipe stops spinning only when isLoading reports false.
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it }
    }

    override fun onPayPostClicked(item: PurchasedPayPostListItem) {
        startActivity(IntentUtils.getInstance().getPostDetailIntent(requireContext(), item.postId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view tree so the fragment does not hold it while it sits on the back stack.
        _binding = null
    }
}
