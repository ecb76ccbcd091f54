/*
 * The start screen of store_nav for one store product. Its product id comes from the navigation
 * arguments; it binds fragment_store_product_info to the StoreProductInfoViewModel that
 * ViewModelFactory builds for it, and loads the product once its view is created.
 */
package to.valreza.android.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.StoreProductInfoBinding

class StoreProductInfoFragment : Fragment() {

    private val viewModel by viewModels<StoreProductInfoViewModel> { ViewModelFactory(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = StoreProductInfoBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        viewModel.loadProductInfo()
        return binding.root
    }

    companion object {
        fun getProductId(fragment: StoreProductInfoFragment): String =
            StoreProductInfoFragmentArgs.fromBundle(fragment.requireArguments()).productId
    }
}
