/*
 * The list of creators recommended for subscription, opened from the feed. Its view model loads
 * the list when created; the layout binds the spinner and the empty text to it. A tapped entry
 * opens that creator's wall.
 */
package to.valreza.android.ui.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentSubscriptionRecommendedListBinding
import to.valreza.android.model.SubscriptionRecommendedListItem
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.ui.subscription.RecommendedItemListener
import to.valreza.android.ui.subscription.SubscriptionRecommendedListAdapter
import to.valreza.android.ui.subscription.SubscriptionRecommendedListFragmentDirections
import to.valreza.android.ui.subscription.SubscriptionRecommendedListViewModel
import to.valreza.android.utils.navigateSafe

class SubscriptionRecommendedListFragment : Fragment(), RecommendedItemListener {

    /**
     * The view model is scoped to this fragment, so it is kept while the fragment stays on the
     * back stack and the list is not reloaded when only the view is rebuilt.
     */
    private val viewModel: SubscriptionRecommendedListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSubscriptionRecommendedListBinding.inflate(inflater, container, false)
        // The bindings follow the view's lifecycle, so they stop updating once the view is
        // destroyed, even while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        // The fragment is passed as the adapter's RecommendedItemListener, which is how a tap on
        // an entry comes back to onItemClick below.
        val adapter = SubscriptionRecommendedListAdapter(viewLifecycleOwner, viewModel, this)
        binding.recommendedList.adapter = adapter
        // The list is observed with the view lifecycle, so a rebuilt view gets the latest loaded
        // list again as soon as it starts observing.
        viewModel.recommendedListData.observe(viewLifecycleOwner) { adapter.submitList(it) }
        return binding.root
    }

    override fun onItemClick(item: SubscriptionRecommendedListItem) {
        // The wall is opened by the tapped creator's uid, wrapped in a PostListTarget.
        findNavController().navigateSafe(
            SubscriptionRecommendedListFragmentDirections.actionToPost(PostListTarget(item.celeb.uid))
        )
    }
}
