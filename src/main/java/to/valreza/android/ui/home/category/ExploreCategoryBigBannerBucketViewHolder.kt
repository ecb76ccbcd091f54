/*
 * Shows one bucket as a full-width banner carousel that snaps to one item at a time and advances
 * by itself. bind restores the saved position from vm and installs a new adapter and the scroll,
 * snap and touch listeners. It then feeds items and listing status from homeVm into the carousel.
 * The fields lastScrollPosition, scrollState and autoScrollPauseUntil are shared between those
 * listeners and a coroutine that collects vm.tickState. On each tick that coroutine moves one item
 * forward, but only while the list is idle and not empty and the pause after a touch has ended.
 */
package to.valreza.android.ui.home.category

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemExploreBucketBigBannerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import to.valreza.android.model.Bucket
import to.valreza.android.ui.home.HomeViewModel
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.PositionCallback
import to.valreza.android.utils.RecyclerSnapUtils
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

class ExploreCategoryBigBannerBucketViewHolder(
    private val lifecycleOwner: LifecycleOwner,
    private val bucketAdapter: ExploreCategoryBucketAdapter,
    private val vm: HomeCategoryContentViewModel,
    private val homeVm: HomeViewModel,
    private val binding: ItemExploreBucketBigBannerBinding,
) : ExploreCategoryBucketViewHolder(lifecycleOwner, bucketAdapter, binding.root) {

    companion object {
        const val TAG = "ExpCatBigBannerBuckerVH"
    }

    /**
     * Index of the banner that is snapped into place. Auto-scroll targets lastScrollPosition + 1,
     * so after a snap to 3 the next tick scrolls to 4.
     */
    private var lastScrollPosition: Int = 0
    /**
     * Kept up to date by the scroll listener. Ticks that arrive while a drag or fling is in
     * progress are skipped, because auto-scroll needs SCROLL_STATE_IDLE.
     */
    private var scrollState: Int = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Null means auto-scroll is not paused. A finger lift sets this to a time 5 seconds ahead.
     */
    private var autoScrollPauseUntil: Instant? = null
    /**
     * Size of the item list most recently delivered by the observer.
     */
    private var itemCount: Int = 0
    /**
     * Scroll listener installed by the most recent bind, removed before the next one is added.
     */
    private var stateScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * LiveData observed by the most recent bind, whose observers are removed before the next one.
     */
    private var observedLiveData: List<LiveData<*>> = emptyList()

    override fun bind(bucket: Bucket, eventListener: ExploreCategoryShowMoreListener) {
        val context = binding.root.context

        // This is reset before the restore, so a holder bound to a bucket with no saved position
        // starts at 0 and does not keep another bucket's index.
        lastScrollPosition = 0
        vm.getPosition(bucket.id).let { position ->
            if (position != null) {
                Log.debug(this.getTag(), "lastScrollPosition: $position")
                binding.bucketItemList.scrollToPosition(position)
                lastScrollPosition = position
            }
        }

        val bigBannerListAdapter =
            BigBannerListAdapter(lifecycleOwner, eventListener)
        binding.bucketItemList.adapter = bigBannerListAdapter

        stateScrollListener?.let { binding.bucketItemList.removeOnScrollListener(it) }
        stateScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                scrollState = newState

            }
        }
        binding.bucketItemList.addOnScrollListener(stateScrollListener!!)

        RecyclerSnapUtils.attachSnapHelper(context, binding.bucketItemList,
            object : PositionCallback {
                // The snapped index is stored locally for auto-scroll and also in vm under the
                // bucket id, so a later bind of the same bucket resumes there.
                override fun onPosition(pos: Int) {
                    Log.debug(this.getTag(), "onSnapPositionChanged $pos")
                    lastScrollPosition = pos
                    vm.setPosition(bucket.id, pos)
                    binding.bucketItemList.scrollToPosition(pos)
                }
            })
        binding.bucketItemList.setOnTouchListener { view, event ->
            onBannerTouch(view, event)
        }

        val bucketItemListResult = homeVm.loadBucketItemList(bucket)
        bucketItemListResult.onRefresh()

        observedLiveData.forEach { it.removeObservers(lifecycleOwner) }
        bucketItemListResult.list.observe(
            lifecycleOwner,
        ) {
            itemCount = it.size
            bigBannerListAdapter.submitList(it)
        }

        // The wrapper drops repeated statuses, so the spinner and onAdapterReady react only when
        // the status changes.
        val listingStatusLiveData = ListingStatusLiveData(bucketItemListResult.listingStatus)
        observedLiveData = listOf(bucketItemListResult.list, listingStatusLiveData)

        listingStatusLiveData.observe(lifecycleOwner) {
            binding.bigBannerLoading.visibility = if (it == ListingStatus.LOADING) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // An empty result that loaded successfully still reports the adapter as ready, so the
            // listener is not left waiting for items that will never come.
            if (it == ListingStatus.SUCCESS_EMPTY) {
                eventListener.onAdapterReady(bucketAdapter)
            }
        }

        // resizes item to mostly square
        binding.bucketItemList.layoutParams.height = context.resources.displayMetrics.widthPixels

        // Auto-scrolling
        lifecycleScope.valrezaLaunch {
            // Each emission is one attempt to advance the carousel.
            vm.getTickState().collect {
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (binding.bucketItemList.adapter != null && binding.bucketItemList.adapter!!.itemCount > 0) {
                        val pauseUntil = autoScrollPauseUntil
                        // For example, after a lift at time t, ticks before t + 5 s do nothing,
                        // and the first tick at or after t + 5 s scrolls again.
                        if (pauseUntil == null || !pauseUntil.isAfter(Instant.now())) {
                            // Scrolling touches views, so it is switched to the main dispatcher.
                            withContext(Dispatchers.Main) {
                                binding.bucketItemList.smoothScrollToPosition(
                                    lastScrollPosition + 1
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onBannerTouch(view: View, event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                autoScrollPauseUntil = Instant.now().plusMillis(5000L)
            }
        }
        // Returning false leaves the event unconsumed, so RecyclerView still drags and snaps as
        // usual.
        return false
    }

}
