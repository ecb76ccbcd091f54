/*
 * Shows the full item list of one explore bucket, reached through navigation arguments, with
 * analytics and navigation on item clicks. The view model's uiState flow drives the screen: every
 * emitted bucket rebuilds the adapter and layout manager in bindBucket, and a null bucket clears
 * the list. The view binding lives only between onCreateView and onDestroyView, so all view work
 * runs from onViewCreated onward. The first non-null bucket also sends one bucket-banner analytics
 * event, and swipe-to-refresh and errors are routed through the same view model.
 */
package to.valreza.android.ui.home.category

import analytics.AnalyticsTracker
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.Fragment
import app.databinding.ExploreCategoryShowMoreFragmentBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.Bucket
import to.valreza.android.model.BucketItem
import to.valreza.android.model.BucketType
import to.valreza.android.model.TargetBucket
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.observeSingle
import to.valreza.android.utils.show

class ExploreCategoryShowMoreFragment : Fragment() {

    companion object {
        const val TAG = "ExpCatShowMoreFragment"
    }

    private val navArgs: ExploreCategoryShowMoreFragmentArgs by navArgs()
    private lateinit var targetBucket: TargetBucket

    /**
     * Set in onCreateView and cleared in onDestroyView. getBinding force-unwraps it, so calling it
     * outside that window throws a NullPointerException.
     */
    private var binding: ExploreCategoryShowMoreFragmentBinding? = null
    private fun getBinding(): ExploreCategoryShowMoreFragmentBinding {
        return binding!!
    }

    private val viewModel by viewModels<ExploreCategoryShowMoreViewModel> {
        ExploreCategoryShowMoreViewModelFactory(this)
    }

    private var adapter: ExploreCategoryShowMoreAdapter? = null
    /**
     * Builds a new adapter and layout manager for each bucket the UI state emits. A null bucket
     * detaches the adapter, which empties the list.
     */
    private fun bindBucket(bucket: Bucket?) {
        if (bucket != null) {
            val type = bucket.type
            val listener = object : ExploreCategoryClickListener {
                override fun onProfileClick(bucketProfileItem: BucketItem.BucketProfileItem) {
                    AnalyticsTracker.getTracker().trackCelebCategory(
                        bucketId = bucketProfileItem.bucketId,
                        bucketType = MixpanelEvent.BucketType.values().find { eventItem ->
                            eventItem.name == bucketProfileItem.bucketType.name
                        },
                        celebCategoryId = bucketProfileItem.categoryId,
                        celebCategoryName = bucketProfileItem.categoryName,
                        targetAdult = AnalyticsTracker.adultTargetValue(bucketProfileItem.isTargetAdult),
                        streamerId = bucketProfileItem.targetId
                    )
                    val relatedIntent = IntentUtils.getInstance().getUserProfileIntent(
                        context = requireContext(),
                        uid = bucketProfileItem.targetId
                    )
                    requireContext().startActivity(relatedIntent)
                }

                override fun onUrlClick(targetUrl: String) {
                    // handleIntentUri is a suspend call, so it runs in a coroutine tied to the
                    // fragment's lifecycle. Only the intent half of its returned pair is used.
                    lifecycleScope.valrezaLaunch {
                        val (intent, _) = IntentUtils.getInstance().handleIntentUri(
                            requireContext(), Uri.parse(targetUrl)
                        )
                        startActivity(intent)
                    }
                }
            }
            adapter = ExploreCategoryShowMoreAdapter(
                lifecycleOwner = viewLifecycleOwner,
                bucketType = type,
                vm = viewModel,
                eventListener = listener,
            )
            // The declared type is LinearLayoutManager because GridLayoutManager extends it.
            // NEW_CREATORS shows two columns, CREATORS_CURATION shows a single column, and any
            // other bucket type throws.
            val layoutManager: LinearLayoutManager = when (bucket.type) {
                BucketType.NEW_CREATORS -> GridLayoutManager(context, 2)
                BucketType.CREATORS_CURATION -> LinearLayoutManager(context)
                else -> throw IllegalStateException("invalid bucket.type, ${bucket.type}")
            }
            getBinding().showMoreList.adapter = adapter
            getBinding().showMoreList.layoutManager = layoutManager
        } else {
            adapter = null
            getBinding().showMoreList.adapter = null
        }
    }

    private fun observeUiState() {
        // Collection starts each time the view reaches STARTED and is cancelled when it stops.
        // Because of this, bindBucket never touches the binding after onDestroyView. Each state's
        // pages go to the adapter its bucket built.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest {
                    bindBucket(it.bucket)
                    it.getBucketItemListFlow().collect(PagedListCollector())
                }
            }
        }
    }

    /**
     * Submits paged items to the current adapter. Null lists are ignored, and so are lists that
     * arrive while no adapter exists.
     */
    private inner class PagedListCollector : FlowCollector<PagedList<BucketItem>?> {
        override suspend fun emit(value: PagedList<BucketItem>?) {
            if (adapter != null) {
                value?.run {
                    adapter?.submitList(this)
                }
            }
        }
    }

    private fun observeEnterTracking() {
        // Null buckets are filtered out, so the tracking observer only ever sees a loaded bucket.
        // The LiveData is bound to the view lifecycle.
        viewModel.uiState.map { it.bucket }.filterNotNull().asLiveData()
            .observeSingle(viewLifecycleOwner, TrackEnterObserver())
    }

    private class TrackEnterObserver : Observer<Bucket> {
        override fun onChanged(bucket: Bucket) {
            AnalyticsTracker.getTracker().trackBucketBanner(
                bucketId = bucket.id,
                bucketType = MixpanelEvent.BucketType.values().find { eventItem ->
                    eventItem.name == bucket.type.name
                },
                imageBannerSize = MixpanelEvent.ImageBannerSize.values().find { eventItem ->
                    eventItem.name == bucket.imageBannerSize?.name
                },
                parentCategoryId = bucket.parentCategoryId,
                parentCategoryName = bucket.parentCategoryName
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once in onCreate, because navigation arguments are already available before any
        // view exists.
        targetBucket = navArgs.targetBucket
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ExploreCategoryShowMoreFragmentBinding.inflate(inflater)
        // Lets data-binding expressions in the layout observe LiveData against the view lifecycle
        // rather than the fragment's.
        getBinding().lifecycleOwner = viewLifecycleOwner
        getBinding().viewModel = viewModel
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every call here needs the binding, so it must run after onCreateView has inflated it.
        observeEnterTracking()
        getBinding().showMoreBackButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        getBinding().showMoreSwipeRefreshLayout.setOnRefreshListener {
            // The refresh result arrives through uiState, which rebinds the list.
            viewModel.refresh()
        }
        // Each error from the view model is shown as a snackbar on the root view while the view is
        // alive.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            DefaultSnackbars.create(getBinding().root, text = error).show()
        }
        observeUiState()
    }
}
