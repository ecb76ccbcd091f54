/*
 * Runs the search home screen: a search box, a paged list of explore posts, and a search list that
 * stacks a recommended-profiles header, the recommended profiles and the searched users. The view
 * binding is created in onCreateView, used by the init methods run from onViewCreated, and dropped
 * in onDestroyView. Paged and UI-state streams from the view model are collected only while the
 * view lifecycle is at least STARTED. The UI state sets the toolbar scroll behaviour and, on
 * results, pops the back stack or finishes the activity. Post and user clicks start detail or
 * profile screens through IntentUtils.
 */
package to.valreza.android.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SearchHomeFragmentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import to.valreza.android.model.PostDetailFrom
import to.valreza.android.model.RecommendProfile
import to.valreza.android.ui.model.search.SearchHomeIntentListener
import to.valreza.android.utils.GroupedListAdapter
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.hideKeyboardFromView
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunchWithStart

@AndroidEntryPoint
class SearchHomeFragment : HiltSearchHomeFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: SearchHomeFragmentBinding? = null
    internal val binding: SearchHomeFragmentBinding
        get() = _binding!!

    internal val viewModel: SearchHomeViewModel by viewModels()

    /**
     * The view model seen through the SearchHomeIntentListener interface; search input events go
     * through this instead of the full view model type.
     */
    internal val intentListener: SearchHomeIntentListener by lazy {
        viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = SearchHomeFragmentBinding.inflate(inflater)
        .also {
            // The view lifecycle owner lets bound LiveData expressions update the layout, and
            // stops them when the view is destroyed rather than the fragment.
            it.lifecycleOwner = viewLifecycleOwner
            it.uiState = viewModel.uiState
            it.query = viewModel.searchKeywordInput
            it.intentListener = viewModel
        }
        .also { _binding = it }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment holds no views while it sits on the back stack
        // without a view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initSearchInput()
        initUiStateObserver()
        initExplorePostListAdapter()
        initSearchListAdapter()
    }

    private fun initExplorePostListAdapter() {
        val explorePostListAdapter = SearchHomeListPostAdapter(
            lifecycleOwner = viewLifecycleOwner,
            intentListener = viewModel
        ).also {
            it.setOnPostClickListener { postId -> openPostDetail(postId) }
        }

        binding.postList.adapter = explorePostListAdapter

        // A pull-to-refresh asks the post adapter to reload its data from the start.
        binding.explorePostSwipeRefreshLayout
            .setOnRefreshListener {
                explorePostListAdapter.refresh()
            }


        // repeatOnLifecycle cancels the collection when the view drops below STARTED and restarts
        // it on return; collectLatest drops an unfinished submitData when a newer stream of pages
        // arrives.
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.explorePostPagingData
                        .collectLatest { explorePostListAdapter.submitData(it) }
                }
                ExplorePostListCollectors(this@SearchHomeFragment, explorePostListAdapter).launchIn(this)
            }
        }
    }


    private fun initSearchInput() {
        with(binding.searchInput) {
            setOnFocusChangeListener { _, hasFocus ->
                intentListener.onSearchInputFocusChanged(hasFocus)
            }
            // Only the IME Done action is consumed; returning false for any other action leaves
            // the TextView's default handling in place.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        intentListener.onSearchInputDoneAction()
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }

    private fun initSearchListAdapter() {
        binding.searchList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // If user starts scrolling the list, clear the search
                // input focus and hide the soft keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Safe calls because the listener reads the nullable backing field instead of
                    // the throwing getter.
                    _binding?.searchInput?.clearFocus()
                    _binding?.searchInput?.hideKeyboardFromView()
                }
            }
        })

        // The three adapters are passed in display order, so the header always sits above the
        // recommended profiles, which sit above the user results.
        val recommendedHeaderAdapter = SearchListRecommendedHeaderAdapter(viewLifecycleOwner)
        val recommendedAdapter = SearchListRecommendedAdapter(viewLifecycleOwner, viewModel)
        val searchUserListAdapter = SearchHomeListUserAdapter(
            lifecycleOwner = viewLifecycleOwner,
            intentListener = viewModel
        ).also {
            // The click reports the user id and whether the user is a creator, and openProfile
            // uses both to build the profile intent.
            it.setOnUserClickListener { uid, isCreator -> openProfile(uid, isCreator) }
        }

        binding.searchList.adapter = GroupedListAdapter(
            listOf(
                recommendedHeaderAdapter,
                recommendedAdapter,
                searchUserListAdapter
            )
        )

        // Joins the loading state and the recommended profiles into a pair and
        // shows or hides the recommended header and list accordingly.
        ValrezaTransformations
            .joinLiveData(
                source = JoinedSearchStateLiveData(
                    listOf<LiveData<*>>(
                        viewModel.isLoading,
                        viewModel.recommendProfiles
                    )
                ),
                mergeLiveData = MediatorLiveData()
            )
            .observe(viewLifecycleOwner) { (isLoading, recommendedProfiles) ->
                // When loading starts, no matter if there are any profiles
                // in the recommendation section, we hide the header and list
                // before loading finishes.
                if (isLoading.not()) {
                    // For example, loading false with three profiles submits them and shows both
                    // sections; an empty list hides both without submitting, so the adapter keeps
                    // its previous items while hidden.
                    if (recommendedProfiles.isNotEmpty()) {
                        recommendedAdapter.submitList(recommendedProfiles)
                        recommendedHeaderAdapter.setVisible(true)
                        recommendedAdapter.setVisible(true)
                    } else {
                        recommendedHeaderAdapter.setVisible(false)
                        recommendedAdapter.setVisible(false)
                    }
                } else {
                    recommendedHeaderAdapter.setVisible(false)
                    recommendedAdapter.setVisible(false)
                }
            }

        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.searchedUserPagingData.collectLatest { searchUserListAdapter.submitData(it) }
                }
                launchSearchListObservers(this@SearchHomeFragment, searchUserListAdapter)
            }
        }
    }

    /**
     * combine reads values by position, so index 0 must be the Boolean loading flag and index 1
     * the profile list, matching the order of the sources list; both must be non-null for these
     * casts.
     */
    private class JoinedSearchStateLiveData(
        sources: List<LiveData<*>>
    ) : JoinedLiveData<Pair<Boolean, List<RecommendProfile>>>(sources) {

        override fun combine(values: List<Any?>): Pair<Boolean, List<RecommendProfile>>? =
            values[0] as Boolean to values[1] as List<RecommendProfile>
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Every emitted state reapplies the toolbar scroll flags before its branch is
                    // handled.
                    viewModel.screenState.collectLatest {
                        // If the ui state is pending the header is not visible hence the scroll flags
                        // shall be unset. Otherwise we should set the flags.
                        setAppBarScrollFlags(it != SearchHomeUiState.pending)

                        // When ui switched to Results, finish() the activity if there is
                        // no navigation backstack.

                        when (it) {
                            // Only the results state triggers an action; the other states change
                            // just the scroll flags above.
                            SearchHomeUiState.default -> Unit
                            SearchHomeUiState.info -> Unit
                            SearchHomeUiState.results -> finishIfNoBackStack()
                            SearchHomeUiState.pending -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * finish() the activity if there is no navigation backstack.
     * */
    private fun finishIfNoBackStack() {
        // popBackStack returns false when nothing is left to pop, and only then is the whole
        // activity finished.
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    internal fun setAppBarScrollFlags(isEnabled: Boolean) {
        (binding.toolbar.layoutParams as AppBarLayout.LayoutParams).apply {
            // When enabled, the toolbar scrolls off with the content and comes back on any upward
            // scroll. When disabled, it stays fixed.
            scrollFlags = if (isEnabled) {
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
            } else {
                AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            }
        }
    }

    private fun openProfile(uid: String, isCreator: Boolean) {
        // Without an attached context the click is ignored and no screen is opened.
        val context = context ?: return
        startActivity(
            IntentUtils
                .getInstance()
                .getProfileIntentForUser(
                    context,
                    isCreator,
                    uid
                )
        )
    }

    /**
     * The post id and the explore-list origin are passed to the detail screen.
     */
    private fun openPostDetail(postId: String) {
        val context = context ?: return
        startActivity(
            IntentUtils
                .getInstance()
                .getPostDetailIntent(
                    context = context,
                    postId = postId,
                    from = PostDetailFrom.EXPLORE_POST_LIST
                )
        )
    }

}
