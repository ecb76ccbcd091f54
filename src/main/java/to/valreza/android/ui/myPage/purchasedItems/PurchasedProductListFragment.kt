/*
 * Lists the store products the user bought, as a paged list with pull-to-refresh, from
 * PurchasedProductListViewModel; the empty text shows only while the list is empty. A tap asks
 * the view model to open the product's detail page; the page it answers with opens in the
 * browser, and an error shows as a toast.
 */
package to.valreza.android.ui.myPage.purchasedItems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.PurchasedProductListBinding
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.Toaster

class PurchasedProductListFragment : Fragment() {
    private var _binding: PurchasedProductListBinding? = null
    private val binding get() = _binding!!

    private val viewModel: PurchasedProductListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PurchasedProductListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        val adapter = PurchasedProductListAdapter(viewLifecycleOwner, viewModel)
        binding.productList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        viewModel.listing.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = it }
        viewModel.isListEmpty.observe(viewLifecycleOwner) { binding.emptyListDesc.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.errorMessage.observe(viewLifecycleOwner) { Toaster.showError(it) }
        viewModel.openUri.observe(viewLifecycleOwner) {
            startActivity(ExternalBrowserHelper.getCustomTabsIntent(requireContext(), it))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
