/*
 * Binds one explore bucket of live streams: it makes a list adapter that forwards clicks to the
 * caller's listener, sets the title and an optional gradient header, and sizes the list. Data
 * comes from HomeViewModel.loadBucketItemList. Its list LiveData feeds the adapter and its listing
 * status toggles the loading indicator. Each emission of activeLiveStreams refreshes that listing
 * while the lifecycle is at least STARTED. The LiveData observers are bound to the lifecycleOwner
 * passed in.
 */
package to.valreza.android.ui.home.category

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ExploreBucketLiveStreamBinding
import kotlinx.coroutines.flow.collectLatest
import to.valreza.android.R
import to.valreza.android.model.Bucket
import to.valreza.android.model.BucketItem
import to.valreza.android.ui.home.HomeViewModel
import to.valreza.android.utils.GradientTextSpan
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.onChanged

class ExploreCategoryLiveStreamBucketViewHolder(
    private val lifecycleOwner: LifecycleOwner,
    private val bucketAdapter: ExploreCategoryBucketAdapter,
    private val homeVm: HomeViewModel,
    private val binding: ExploreBucketLiveStreamBinding
) : ExploreCategoryBucketViewHolder(lifecycleOwner, bucketAdapter, binding.root) {

    companion object {
        const val TAG = "ExpCatLiveBucketVH"
    }

    private var bindGeneration = 0

    override fun bind(bucket: Bucket, eventListener: ExploreCategoryShowMoreListener) {
        with(binding) {
            // A new adapter is built on every bind, so items from a previously bound bucket are
            // not carried over.
            val adapter = LiveStreamListAdapter(
                lifecycleOwner, homeVm,
                onItemClick = { liveOwner ->
                    eventListener.onLiveStreamClicked(liveOwner)
                }
            )
            this.bucketItemList.adapter = adapter

            val context = binding.root.context

            this.bucketTitle.text = bucket.title

            // When the header is null, bucketHeader is hidden.
            this.bucketHeader.visibility = View.GONE
            bucket.header?.let { headerText ->
                val gradientHeaderText = SpannableString.valueOf(headerText)

                // The span runs from 0 to the header's length, so the whole text gets the
                // red-to-pink gradient.
                gradientHeaderText.setSpan(
                    GradientTextSpan(
                        headerText,
                        context.getColor(R.color.liveGradientRed),
                        context.getColor(R.color.liveGradientPink),
                    ),
                    0, headerText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                this.bucketHeader.text = gradientHeaderText
                this.bucketHeader.visibility = View.VISIBLE
            }

            val bucketItemList = homeVm.loadBucketItemList(bucket)
            bucketItemList.list.observe(lifecycleOwner, Observer {
                // The cast assumes this bucket's list holds only live-stream items.
                adapter.submitList(it as List<BucketItem.BucketLiveStreamItem>)
            })

            // The status observer watches the LiveData returned by onChanged, not listingStatus
            // directly.
            val status = bucketItemList.listingStatus.onChanged()
            val generation = ++bindGeneration
            status.observe(lifecycleOwner, Observer {
                if (generation != bindGeneration) return@Observer
                when (it) {
                    ListingStatus.LOADING -> {
                        this.creatorLoading.visibility = View.VISIBLE
                    }

                    ListingStatus.SUCCESS_EMPTY -> {
                        this.creatorLoading.visibility = View.GONE
                        // Only an empty result reports bucketAdapter through onAdapterReady.
                        // Loading shows the indicator, and every other status just hides it.
                        eventListener.onAdapterReady(bucketAdapter)
                    }

                    else -> {
                        this.creatorLoading.visibility = View.GONE
                    }
                }
            })

            lifecycleScope.valrezaLaunch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest cancels an unfinished block when a newer value arrives, and
                    // each value triggers a refresh.
                    homeVm.activeLiveStreams.collectLatest {
                        bucketItemList.onRefresh.invoke()
                    }
                }
            }

            (this.bucketItemList.layoutParams).apply {
                // At density 2 and font scale 1, 117dp gives 234px and 14sp gives 28px, so the
                // height is 262px.
                this.height =
// on top of the fixed height we also add sp for the text
                        ValrezaGlide.dpToPx(context, 117F).toInt() + ValrezaGlide.spToPx(context, 14F)
                            .toInt()
            }
        }
    }
}
