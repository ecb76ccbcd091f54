/*
 * Shows one explore bucket as a horizontally snapping image banner carousel with a page counter
 * and timed auto-advance. bind restores the saved scroll position from the category view model,
 * sizes the list and the pagination overlay by banner size, and attaches a snap helper whose
 * callback stores the position and updates the counter. It then observes the bucket's item list
 * and listing status from the home view model. A coroutine collects the view model's tick flow and
 * scrolls one item ahead. The four fields below are shared state between these callbacks.
 */
package to.valreza.android.ui.home.category

import android.text.Spannable
import android.text.SpannableString
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemExploreBucketImageBannerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.model.Bucket
import to.valreza.android.model.BucketImageBannerSize
import to.valreza.android.ui.home.HomeViewModel
import to.valreza.android.utils.GradientTextSpan
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.PositionCallback
import to.valreza.android.utils.RecyclerSnapUtils
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

class ExploreCategoryImageBannerBucketViewHolder(
    private val lifecycleOwner: LifecycleOwner,
    private val bucketAdapter: ExploreCategoryBucketAdapter,
    private val vm: HomeCategoryContentViewModel,
    private val homeVm: HomeViewModel,
    private val binding: ItemExploreBucketImageBannerBinding
) : ExploreCategoryBucketViewHolder(lifecycleOwner, bucketAdapter, binding.root) {
    /**
     * Set on finger lift by onBannerTouch; auto-advance is skipped while this instant is in the
     * future, and null means no pause.
     */
    private var pauseUntil: Instant? = null
    /**
     * Item count, written only when the list has more than one item; the snap callback uses it to
     * wrap positions into page numbers.
     */
    private var pageCount: Int = 0
    /**
     * Holds the latest RecyclerView scroll state, not a page index; auto-advance runs only while
     * it is 0, the idle state.
     */
    private var currentPage: Int = 0
    /**
     * Adapter position of the last snapped item, the base for both the counter text and the next
     * auto-advance target.
     */
    private var scrollPosition: Int = 0
    /**
     * Scroll listener added by the last bind, removed before the next one adds its own.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Item list observed by the last bind, so its observers can be removed on rebind.
     */
    private var observedList: LiveData<*>? = null
    /**
     * Status LiveData observed by the last bind, so its observer can be removed on rebind.
     */
    private var observedStatus: LiveData<*>? = null


    override fun bind(bucket: Bucket, eventListener: ExploreCategoryShowMoreListener) {
        Log.verbose(getTag(), "${bucket.type} ${bucket.title} ${bucket.id}")
        val context = binding.root.context
        var prevRatio: String
        // Reset before restoring so a recycled holder never keeps the position of the bucket it
        // showed before.
        scrollPosition = 0
        vm.getPosition(bucket.id)?.let {
            Log.verbose(getTag(), "lastScrollPosition: $it")
            binding.imageBannerList.scrollToPosition(it)
            scrollPosition = it
        }

        binding.imageBannerTitle.text = bucket.title
        binding.imageBannerHeader.text = null
        binding.imageBannerHeader.visibility = View.GONE
        bucket.header?.let {
            binding.imageBannerHeader.apply {
                text = SpannableString(it).apply {
                    setSpan(
                        GradientTextSpan(
                            it,
                            context.getColor(R.color.liveGradientRed),
                            context.getColor(R.color.liveGradientPink)
                        ),
                        0, it.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                visibility = View.VISIBLE
            }
        }

        val adapter = ExploreCategoryImageBannerAdapter(
            lifecycleOwner,
            bucket.imageBannerSize,
            eventListener
        )
        binding.imageBannerList.adapter = adapter

        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                currentPage = newState
            }
        }
        scrollListener?.let { binding.imageBannerList.removeOnScrollListener(it) }
        binding.imageBannerList.addOnScrollListener(onScrollListener)
        scrollListener = onScrollListener
        // Small banners pin the counter bottom-end with an 8dp margin and set height to width/3;
        // large ones pin it top-end with 24dp and set width/3*4. Division comes first in integer
        // math, so a width of 1000 gives 333 or 1332.
        prevRatio = when (bucket.imageBannerSize) {
            BucketImageBannerSize.IMAGE_BANNER_SMALL -> {
                //set paginationLayout bottomMargin
                val margin = ValrezaGlide.dpToPx(context, DEFAULT_SPACING.toFloat()).toInt()
                val set = ConstraintSet()
                set.clone(binding.root)
                set.connect(
                    R.id.paginationLayout,
                    ConstraintSet.BOTTOM,
                    R.id.imageBannerListLayoutHost,
                    ConstraintSet.BOTTOM,
                    margin
                )
                set.connect(
                    R.id.paginationLayout,
                    ConstraintSet.END,
                    R.id.imageBannerListLayoutHost,
                    ConstraintSet.END,
                    margin
                )
                set.applyTo(binding.root)

                //and change recyclerview height
                binding.imageBannerList.layoutParams.height =
                    binding.imageBannerList.layoutParams.width / 3
                RATIO_SMALL
            }
            BucketImageBannerSize.IMAGE_BANNER_LARGE -> {
                val margin = ValrezaGlide.dpToPx(context, (DEFAULT_SPACING * 3).toFloat()).toInt()
                val set = ConstraintSet()
                set.clone(binding.root)
                set.connect(
                    R.id.paginationLayout,
                    ConstraintSet.TOP,
                    R.id.imageBannerListLayoutHost,
                    ConstraintSet.TOP,
                    margin
                )
                set.connect(
                    R.id.paginationLayout,
                    ConstraintSet.END,
                    R.id.imageBannerListLayoutHost,
                    ConstraintSet.END,
                    margin
                )
                set.applyTo(binding.root)

                binding.imageBannerList.layoutParams.height =
                    binding.imageBannerList.layoutParams.width / 3 * 4
                RATIO_LARGE
            }
            else -> throw IllegalStateException("invalid imageBannerSize type: " + bucket.imageBannerSize)
        }

        // The ratio is set on the first child of imageBannerListLayout, so that child must have an
        // id for the ConstraintSet to address it.
        val setter = ConstraintSet()
        setter.clone(binding.imageBannerListLayout)
        setter.setDimensionRatio(binding.imageBannerListLayout.getChildAt(0).id, prevRatio)
        setter.applyTo(binding.imageBannerListLayout)

        RecyclerSnapUtils.attachSnapHelper(context, binding.imageBannerList, object: PositionCallback {
            override fun onPosition(pos: Int) {
                // Saving to the view model lets a later bind of the same bucket id scroll back to
                // this item.
                scrollPosition = pos
                vm.setPosition(bucket.id, pos)
                binding.imageBannerList.scrollToPosition(pos)
                if (pageCount > 1) {
                    // Positions at or beyond pageCount wrap around: with 5 pages, position 7 gives
                    // 7 % 5 + 1 = 3, and position 3 gives 4.
                    val currentPage = if (pos >= pageCount) {
                        pos % pageCount + 1
                    } else {
                        pos + 1
                    }
                    binding.paginationTextCurrentPage.text = currentPage.toString()
                } else {
                    // Also taken when a snap happens before the list has arrived, while pageCount
                    // is still 0.
                    binding.paginationLayout.visibility = View.GONE
                }
            }
        })

        // The listener only records touches; it returns false so the list still scrolls and snaps.
        binding.imageBannerList.setOnTouchListener(this::onBannerTouch)

        val bucketListing = homeVm.loadBucketItemList(bucket)
        bucketListing.onRefresh()
        observedList?.removeObservers(lifecycleOwner)
        observedList = bucketListing.list
        bucketListing.list.observe(lifecycleOwner) {
            adapter.submitList(it)
            // Zero or one item hides the counter; otherwise the counter starts at the restored
            // position, so a saved position of 2 with 4 items reads 3/4.
            if (it.size > 1) {
                pageCount = it.size
                binding.paginationLayout.visibility = View.VISIBLE
                binding.paginationTextCurrentPage.text = "${scrollPosition % it.size + 1}"
                binding.paginationTextTotalPage.text = "/${it.size}"
            } else {
                binding.paginationLayout.visibility = View.GONE
            }
        }

        // forward a listing status only when it differs from the last one
        observedStatus?.removeObservers(lifecycleOwner)
        val distinctListingStatus = MediatorLiveData<ListingStatus>()
        observedStatus = distinctListingStatus
        // The flag marks the first emission, when the mediator has no value yet; it also keeps the
        // cast from running on that null value.
        var hasListingStatus = false
        distinctListingStatus.addSource(bucketListing.listingStatus) {
            if (hasListingStatus && distinctListingStatus.value as ListingStatus == it) {
                return@addSource
            }
            distinctListingStatus.value = it
            hasListingStatus = true
        }
        distinctListingStatus.observe(lifecycleOwner) { listingState ->
            binding.imageBannerLoading.visibility =
                if (listingState == ListingStatus.LOADING) View.VISIBLE else View.GONE
            if (listingState == ListingStatus.SUCCESS_EMPTY) {
                // An empty result is reported to the listener together with the outer bucket
                // adapter.
                eventListener.onAdapterReady(bucketAdapter)
            }
        }

        lifecycleScope.valrezaLaunch {
            vm.getTickState().collect {
                // Skips ticks while the user is dragging or the list is settling, so auto-advance
                // never interrupts a scroll.
                if(currentPage == 0) {
                    val adapter = binding.imageBannerList.adapter
                    if (adapter == null || adapter.itemCount <= 0) {
                        return@collect
                    }
                    // A touch released less than 5 seconds ago holds the carousel still.
                    if (pauseUntil != null && pauseUntil!!.isAfter(Instant.now())) {
                        return@collect
                    }
                    withContext(Dispatchers.Main) {
                        // The scroll is moved onto the main thread because it touches views; once
                        // the scroll settles, the snap callback updates scrollPosition, and the
                        // next tick moves on from there.
                        binding.imageBannerList.smoothScrollToPosition(scrollPosition + 1)
                    }
                }
            }

        }
    }


    private fun onBannerTouch(v: View, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_UP -> {
                // Only the finger lift starts the pause. Other events leave pauseUntil unchanged.
                pauseUntil = Instant.now().plusMillis(5000)
                false
            }
            else -> {
                false
            }
        }
    }
    companion object {
        const val TAG = "ExpCatImageBannerBucketVH"
        /**
         * Width:height strings in the format ConstraintSet.setDimensionRatio expects.
         */
        const val RATIO_SMALL = "3:1"
        const val RATIO_LARGE = "3:4"
        private const val DEFAULT_SPACING = 8
    }
}
