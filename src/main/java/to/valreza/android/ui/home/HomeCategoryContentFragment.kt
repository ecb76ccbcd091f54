/*
 * Shows one home category as a vertical list of buckets, built from a parcelable BucketList that
 * newInstance stores in the arguments and onCreate reads back. When the view is created, the
 * fragment logs an impression and calls initContent. That builds a GroupedListAdapter with one
 * ExploreCategoryBucketAdapter per bucket, all sharing a single click listener, and it tells the
 * parent's HomeViewModel whether the list can still scroll up. The click listener records
 * analytics and opens the matching screen. onResume and onPause start and stop a tick in the
 * category view model.
 */
package to.valreza.android.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import androidx.fragment.app.Fragment
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkOfferwall
import app.databinding.FragmentHomeCategoryContentBinding
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.Bucket
import to.valreza.android.model.BucketItem
import to.valreza.android.model.BucketList
import to.valreza.android.model.TargetBucket
import to.valreza.android.ui.home.category.ExploreCategoryBucketAdapter
import to.valreza.android.ui.home.category.ExploreCategoryBucketViewHolder
import to.valreza.android.ui.home.category.ExploreCategoryShowMoreListener
import to.valreza.android.ui.home.category.HomeCategoryContentViewModel
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.GroupedListAdapter
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.Log
import to.valreza.android.utils.NavigationAction
import to.valreza.android.utils.valrezaLaunchWithStart

class HomeCategoryContentFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below assumes the
     * callback runs while the view exists.
     */
    private var binding: FragmentHomeCategoryContentBinding? = null

    private lateinit var bucketList: BucketList

    private val categoryViewModel: HomeCategoryContentViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so the parent and its other children share this instance.
     * requireParentFragment throws if this fragment is not nested in another.
     */
    private val homeViewModel: HomeViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * A single listener instance is handed to every bucket adapter, so these callbacks serve all
     * buckets in the list.
     */
    private val eventListener = object : ExploreCategoryShowMoreListener {
        override fun onAdapterReady(adapter: ExploreCategoryBucketAdapter) {
            // Posting to the RecyclerView defers setVisible(false) to a later pass of the main
            // thread's queue instead of running it during adapter setup.
            binding!!.bucketList.post {
                adapter.setVisible(false)
            }
        }

        override fun onProfileClicked(bucketProfileItem: BucketItem.BucketProfileItem) {
            AnalyticsTracker.getInstance().trackBannerImpression(
                bucketId = bucketProfileItem.bucketId,
                bucketType = MixpanelEvent.BucketType.values().find { it.name == bucketProfileItem.bucketType.name },
                imageBannerSize = null,
                categoryId = bucketProfileItem.categoryId,
                categoryName = bucketProfileItem.categoryName,
                celebType = AnalyticsTracker.toCelebType(bucketProfileItem.isTargetAdult),
                celebId = bucketProfileItem.targetId,
                targetUrl = bucketProfileItem.targetUrl,
            )

            // Unlike the live stream and follow callbacks, which only record tracking, a profile
            // click also opens the profile of targetId.
            requireContext().startActivity(
                IntentUtils.getInstance()
                    .getUserProfileIntent(requireContext(), uid = bucketProfileItem.targetId),
            )
        }

        override fun onLiveStreamClicked(item: BucketItem.BucketLiveStreamItem) {
            AnalyticsTracker.getInstance().trackBannerImpression(
                bucketId = item.bucketId,
                bucketType = MixpanelEvent.BucketType.LIVE_STREAM,
                imageBannerSize = null,
                categoryId = item.categoryId,
                categoryName = item.categoryName,
                celebType = AnalyticsTracker.toCelebType(item.isTargetAdult),
                celebId = item.celebUid,
                targetUrl = item.targetUrl,
            )
        }

        override fun onBannerClicked(bucketBannerItem: BucketItem.BucketBannerItem) {
            // Only big and image banners are tracked; any other banner subtype skips tracking but
            // is still navigated below.
            if (bucketBannerItem is BucketItem.BucketBannerItem.BucketBigBannerItem) {
                AnalyticsTracker.getInstance().trackBannerImpression(
                    bucketId = bucketBannerItem.bucketId,
                    bucketType = MixpanelEvent.BucketType.BIG_BANNER,
                    imageBannerSize = null,
                    categoryId = bucketBannerItem.categoryId,
                    categoryName = bucketBannerItem.categoryName,
                    celebType = AnalyticsTracker.toCelebType(bucketBannerItem.isTargetAdult),
                    celebId = bucketBannerItem.targetId,
                )
            } else if (bucketBannerItem is BucketItem.BucketBannerItem.BucketImageBannerItem) {
                val bannerSize = bucketBannerItem.bannerSize
                Log.verbose(
                    "BucketTest: ",
                    " " + bannerSize?.name
                )
                // Size is matched by name; when bannerSize is null, no enum name equals null, so
                // imageBannerSize is tracked as null.
                AnalyticsTracker.getInstance().trackBannerImpression(
                    bucketId = bucketBannerItem.bucketId,
                    bucketType = MixpanelEvent.BucketType.IMAGE_BANNER,
                    imageBannerSize = MixpanelEvent.ImageBannerSize.values()
                        .find { it.name == bannerSize?.name },
                    categoryId = bucketBannerItem.categoryId,
                    categoryName = bucketBannerItem.categoryName,
                    targetUrl = bucketBannerItem.targetUrl,
                )
            }
            // Navigation runs in a coroutine tied to the fragment's lifecycleScope, so it does not
            // outlive the fragment.
            lifecycleScope.valrezaLaunchWithStart {
                try {
                    // The banner URL is turned into a NavigationAction. Only the offerwall action
                    // is handled in place; every other action becomes an intent.
                    val intent: Intent = IntentUtils.getInstance().getIntentActionType(uri = Uri.parse(bucketBannerItem.targetUrl)).let {
                        when (it) {
                            is NavigationAction.TnkOfferwall -> {
                                val wall = TnkOfferwall(requireActivity())
                                wall.setUserName(it.myUid)
                                wall.setCOPPA(false)
                                TnkAdConfig.setPointEffectType(1)
                                wall.startOfferwallActivity(requireActivity())
                                // Returns from the coroutine so startActivity is skipped, since
                                // the offerwall has already started its own activity.
                                return@valrezaLaunchWithStart
                            }
                            else -> IntentUtils.getInstance().toIntentWithParams(
                                requireContext(),
                                type = it
                            ).first
                        }
                    }
                    startActivity(intent)
                } catch (e: Exception) {
                    // Links that can't be handled in the app are opened in an external browser
                    Log.errorWithThrowable(TAG, "invalid deeplink url", e)
                    // Any exception from parsing, resolving or starting the intent falls through
                    // to opening targetUrl outside the app.
                    val context = requireContext()
                    ExternalBrowserHelper.openExternalBrowserUrl(context, bucketBannerItem.targetUrl)
                }
            }
        }

        override fun onProfileFollowClicked(bucketProfileFollowItem: BucketItem.BucketProfileFollowItem) {
            AnalyticsTracker.getInstance().trackBannerImpression(
                bucketId = bucketProfileFollowItem.bucketId,
                bucketType = MixpanelEvent.BucketType.values().find { it.name == bucketProfileFollowItem.bucketType.name },
                imageBannerSize = null,
                categoryId = bucketProfileFollowItem.categoryId,
                categoryName = bucketProfileFollowItem.categoryName,
                celebType = AnalyticsTracker.toCelebType(bucketProfileFollowItem.isTargetAdult),
                celebId = bucketProfileFollowItem.targetId,
                targetUrl = bucketProfileFollowItem.targetUrl,
            )
        }

        // Opens the show-more screen for this bucket, addressed by its parent category id together
        // with its own id.
        override fun onBucketClicked(bucket: Bucket) {
            startActivity(
                IntentUtils.getInstance().getExploreCategoryShowMoreIntent(
                    requireContext(),
                    targetBucket = TargetBucket(bucket.parentCategoryId, bucket.id),
                ),
            )
        }
    }

    /**
     * Returns null only for a null list; an empty list gives an adapter with no children. It uses
     * viewLifecycleOwner, so it must be called after the view exists.
     */
    private fun buildAdapter(bucketList: BucketList?): GroupedListAdapter<ExploreCategoryBucketViewHolder>? {
        if (bucketList == null) return null

        val buckets = bucketList.bucketList
        val bucketAdapters = buckets.map {
            ExploreCategoryBucketAdapter(
                lifecycleOwner = viewLifecycleOwner,
                bucketInfo = it,
                eventListener = eventListener,
                vm = categoryViewModel,
                homeVm = homeViewModel,
                supportFragmentManager = requireActivity().supportFragmentManager,
            )
        }
        return GroupedListAdapter<ExploreCategoryBucketViewHolder>(bucketAdapters)
    }

    private fun initContent() {
        val adapter = buildAdapter(bucketList)
        binding!!.bucketList.adapter = adapter
        // The scroll state is recomputed only when scrolling settles (idle), not on every scroll
        // frame.
        binding!!.bucketList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateScrollState()
                }
            }
        })
        // Observed with viewLifecycleOwner, so the observer is dropped with the view and
        // registered again on each new view. A go-to-top signal jumps to the first item and then
        // reports the new state.
        homeViewModel.goToTop.observe(viewLifecycleOwner) {
            binding!!.bucketList.scrollToPosition(0)
            updateScrollState()
        }

        // Hands the raw buckets to the shared HomeViewModel.
        homeViewModel.loadBuckets(bucketList.bucketList)
        // Reports the starting state before any scroll happens, so the parent does not wait for
        // the first idle event.
        updateScrollState()
    }

    private fun updateScrollState() {
        // canScrollVertically(-1) asks about scrolling toward the top. It is false when the list
        // sits at its very top and true once the user has scrolled down.
        val canScrollVerticallyUp = binding!!.bucketList.canScrollVertically(-1)
        homeViewModel.setCanScrollVertically(canScrollVerticallyUp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment cannot run without its list, so a missing argument fails right away.
        // Because arguments survive recreation, a restored fragment reads the same list.
        this.bucketList = arguments?.getParcelable(BUCKET_LIST_KEY) ?: throw IllegalArgumentException("bucketList is null")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent container; the returned root is attached by the fragment
        // framework.
        binding = FragmentHomeCategoryContentBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held past the view's
        // lifetime.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The tick runs only while the fragment is resumed; it stops here and restarts in
        // onResume.
        categoryViewModel.stopTick()
    }

    override fun onResume() {
        super.onResume()
        categoryViewModel.startTick()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Records an impression of this category's event layer each time a view is created, keyed
        // by category name and parent category id.
        InAppEventTracker.trackInAppEvent {
            eventLayer.trackEventLayerImpression(bucketList.categoryName, bucketList.parentCategoryId)
        }
        // Runs after the impression is tracked; it needs bucketList from onCreate and the binding
        // from onCreateView.
        initContent()
    }

    companion object {
        const val TAG = "HomeCategoryContent"
        const val BUCKET_LIST_KEY = "HomeCategoryContent.bucketList"
        /**
         * Creates the fragment with the list stored under BUCKET_LIST_KEY, the key onCreate later
         * reads.
         */
        fun newInstance(bucketList: BucketList): HomeCategoryContentFragment {
            return HomeCategoryContentFragment().also {
                it.arguments = Bundle().also { args ->
                    args.putParcelable(BUCKET_LIST_KEY, bucketList)
                }
            }
        }
    }
}
