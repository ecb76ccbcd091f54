/*
 * Binds a creators bucket in the explore screen. It shows a title and an optional gradient header,
 * and fills a horizontal profile list from a paged listing loaded through `HomeViewModel`. A
 * deduplicating `MediatorLiveData` watches the listing status: it drives the loading view and
 * tells the listener when the bucket turned out empty. A "more" button, shown only when the bucket
 * allows it, logs the bucket view to Mixpanel and the in-app tracker before handing the bucket to
 * `onBucketClicked`. The list height is then fixed from the bucket's shape.
 */
package to.valreza.android.ui.home.category

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import analytics.AnalyticsTracker
import app.databinding.ExploreBucketCreatorsBinding
import to.valreza.android.R
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.Bucket
import to.valreza.android.model.BucketItem
import to.valreza.android.ui.home.HomeViewModel
import to.valreza.android.utils.GradientTextSpan
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ListingStatus

@StabilityInferred(parameters = 0)
class ExploreCategoryCreatorsBucketViewHolder(
    val lifecycleOwner: LifecycleOwner,
    val bucketAdapter: ExploreCategoryBucketAdapter,
    val vm: HomeViewModel,
    val binding: ExploreBucketCreatorsBinding,
) : ExploreCategoryBucketViewHolder(
    lifecycleOwner,
    bucketAdapter,
    binding.root
) {
    private var removeBoundObservers: (() -> Unit)? = null

    companion object {
        const val TAG = "ExpCatCreatorsBucketVH"
        /**
         * Kept in the companion so it can be called without a holder instance. It always runs both
         * tracking calls before the listener.
         */
        fun onShowMoreClick(
            bucket: Bucket,
            eventListener: ExploreCategoryShowMoreListener,
            view: View
        ) {
            // Bucket type and banner size are matched to Mixpanel enums by constant name. With no
            // match, `find` passes null instead of throwing.
            AnalyticsTracker.mixpanelTracker().trackBucketView(
                bucket.id,
                MixpanelEvent.BucketType.values().find { it.name == bucket.type.name },
                MixpanelEvent.ImageBannerSize.values()
                    .find { it.name == bucket.imageBannerSize?.name },
                bucket.parentCategoryId,
                bucket.parentCategoryName
            )
            InAppEventTracker.instance.trackInAppEvent {
                exploreEvents().bucketClickEvent(
                    bucket.parentCategoryName,
                    bucket.id,
                    bucket.type.type,
                    bucket.parentCategoryId
                )
            }
            eventListener.onBucketClicked(bucket)
        }
    }

    override fun bind(bucket: Bucket, eventListener: ExploreCategoryShowMoreListener) {
        val context = binding.root.context
        binding.bucketTitle.text = bucket.title
        // The header view is hidden first and shown again only when the bucket has a header.
        binding.bucketHeader.visibility = View.GONE
        bucket.header?.let {
            binding.bucketHeader.let { textView ->
                val text = SpannableString.valueOf(it)
                text.setSpan(
                    GradientTextSpan(
                        it,
                        context.getColor(R.color.liveGradientRed),
                        context.getColor(R.color.liveGradientPink)
                    ),
                    0, it.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                textView.text = text
                textView.visibility = View.VISIBLE
            }
        }
        // A new profile adapter is made for each bind, and the paged list below is submitted into
        // it.
        val profileItemAdapter = ExploreCategoryProfileListAdapter(lifecycleOwner, eventListener)
        binding.bucketItemList.adapter = profileItemAdapter

        bucket.let {
            // The listing comes from the view model. Its paged list and its status are observed
            // separately with this holder's lifecycle owner.
            removeBoundObservers?.invoke()
            val listing = vm.loadBucketListing(it)
            val pagedListData = listing.listing.pagedList
            val pagedListObserver = Observer<Any?> {
                profileItemAdapter.submitList(it as PagedList<BucketItem.BucketProfileItem>)
            }
            pagedListData.observe(lifecycleOwner, pagedListObserver)

            // `run` makes `listingStatus` the receiver, so `this@run` inside the local class
            // refers to that source LiveData.
            val statusLiveData = listing.listingStatus.run {
                // Forwards only status values that differ from the last one
                class StatusLiveData : MediatorLiveData<ListingStatus>() {
                    /**
                     * Guards the first emission: before any value is forwarded, `value` is still
                     * null, so the first status always passes through.
                     */
                    var initialized = false

                    init {
                        addSource(this@run) { status ->
                            if (initialized && (value as ListingStatus) == status) {
                                return@addSource
                            }

                            value = status
                            initialized = true
                        }
                    }
                }
                StatusLiveData()
            }
            statusLiveData.observe(lifecycleOwner, Observer {
                binding.creatorLoading.visibility =
                    if (it == ListingStatus.LOADING) View.VISIBLE else View.GONE
                // An empty result is reported to the listener with the outer bucket adapter, which
                // lets the screen react to a bucket that has no creators.
                if (it == ListingStatus.SUCCESS_EMPTY) {
                    eventListener.onAdapterReady(bucketAdapter)
                }
            })
            removeBoundObservers = {
                pagedListData.removeObserver(pagedListObserver)
                statusLiveData.removeObservers(lifecycleOwner)
            }
        }

        if (bucket.showMoreButton) {
            binding.bucketMoreButton.visibility = View.VISIBLE
            binding.bucketMoreButton.setOnClickListener {
                onShowMoreClick(bucket, eventListener, it)
            }
        } else {
            binding.bucketMoreButton.visibility = View.GONE
        }
        val itemListLayoutParam = binding.bucketItemList.layoutParams
        // Round buckets leave room for one 14sp text line at 1.4 line height, and other buckets
        // for three. If both conversions give 1 px per unit, that is 128 + 14 × 1.4 = 147.6,
        // truncated to 147, versus 172 + 58.8 = 230.8, truncated to 230.
        if (bucket.isRoundType) {
            itemListLayoutParam.height =
                (ValrezaGlide.dpToPx(context, 128f) + ValrezaGlide.spToPx(context,
                    14f) * 1.4 * (1)).toInt()
        } else {
            itemListLayoutParam.height =
                (ValrezaGlide.dpToPx(context, 172f) + ValrezaGlide.spToPx(context,
                    14f) * 1.4 * 3).toInt()
        }
    }
}
