/*
 * Lists the subscribers of one membership plan: the plan's title over a paged list from
 * SubscriberListByPlanViewModel, whose data-binding layout shows the empty text. Pull-to-refresh
 * reloads the list; the toolbar's back goes up the navigation graph.
 */
package to.valreza.android.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.SubscriberListByPlanBinding

/**
 * Inflates the binding in onCreateView and hands it a view model built for the plan id from the
 * navigation arguments. onViewCreated then wires the toolbar, title, refresh and adapter. Each
 * page list the view model emits goes to the adapter, and isLoading drives the refresh spinner.
 */
class SubscriberListByPlanFragment : Fragment() {
    private var _binding: SubscriberListByPlanBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val args: SubscriberListByPlanFragmentArgs by navArgs()

    /**
     * Created lazily on first access, in onCreateView, so the navigation arguments must already be
     * set then.
     */
    private val viewModel: SubscriberListByPlanViewModel by viewModels {
        viewModelFactory {
            initializer { SubscriberListByPlanViewModel(requireActivity().application, args.planId) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SubscriberListByPlanBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.planTitle.text = args.planTitle
        binding.swipeLayout.setOnRefreshListener { viewModel.refresh() }

        val adapter = SubscriberByPlanAdapter(viewLifecycleOwner)
        binding.subscriberList.adapter = adapter
        // Tied to viewLifecycleOwner, so these observers stop before onDestroyView clears the
        // binding they touch.
        viewModel.subscriberList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.swipeLayout.isRefreshing = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the old views are released here.
        _binding = null
    }
}
