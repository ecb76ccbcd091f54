/*
 * Binds one explore bucket whose items are followable profiles into a horizontally paged list. The
 * optional header gets a gradient span, and a new page adapter is created on each bind with a
 * click listener that reports the follow and opens a DM chat. The bucket's item LiveData from the
 * view model is grouped into pages of three profiles. Its status LiveData is first filtered for
 * repeats, then drives the loading indicator and the empty-result callback. All observers are tied
 * to the given lifecycle owner.
 */
package to.valreza.android.ui.home.category

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.databinding.ItemExploreBucketFollowBinding
import to.valreza.android.R
import to.valreza.android.model.Bucket
import to.valreza.android.model.BucketItem
import to.valreza.android.model.BucketProfileFollowItems
import to.valreza.android.ui.home.HomeViewModel
import to.valreza.android.utils.GradientTextSpan
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ListingStatus

class ExploreCategoryFollowBucketViewHolder(
  private val lifecycleOwner: LifecycleOwner,
  private val bucketAdapter: ExploreCategoryBucketAdapter,
  private val vm: HomeViewModel,
  binding: ItemExploreBucketFollowBinding
) : ExploreCategoryBucketViewHolder(lifecycleOwner, bucketAdapter, binding.root) {

  companion object {
    const val TAG = "ExpCatFollowBucketVH"
  }

  /**
   * Kept as a property because the base class constructor receives only the root view.
   */
  private val binding = binding

  /** Removes the observers added by the previous bind, if any. */
  private var removeBucketObservers: (() -> Unit)? = null

  /** Bind to this bucket. */
  override fun bind(bucket: Bucket, eventListener: ExploreCategoryShowMoreListener) {
    val context = binding.root.context
    binding.bucketTitle.text = bucket.title

    // When the header is null, the header view is cleared and hidden.
    binding.bucketHeader.text = null
    binding.bucketHeader.visibility = View.GONE
    bucket.header?.let {
      val gradientTextSpan = GradientTextSpan(
          it,
          context.getColor(R.color.liveGradientRed),
          context.getColor(R.color.liveGradientPink)
      )

      // The span covers the whole header, from 0 to its length; the inclusive end means text
      // inserted at the end would also take the gradient.
      val spannable = SpannableString.valueOf(it).also { span ->
        span.setSpan(
            gradientTextSpan,
            0,
            it.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
      }

      binding.bucketHeader.let { textView ->
        textView.text = spannable
        textView.visibility = View.VISIBLE
      }
    }

    val exploreCategoryFollowAdapter = ExploreCategoryFollowAdapter(
        lifecycleOwner,
        object : ExploreCategoryFollowListener {
          override fun onFollowClicked(bucketProfileFollowItem: BucketItem.BucketProfileFollowItem) {
            // The event listener is told about the follow before the DM chat for the profile's
            // targetId is started.
            eventListener.onProfileFollowClicked(
                bucketProfileFollowItem)

            val intent = IntentUtils.getInstance().getDmChatRoomIntentForMe(
                context,
                bucketProfileFollowItem.targetId
            )
            context.startActivity(intent)
          }
        }
    )

    binding.bucketItemList.adapter = exploreCategoryFollowAdapter
    // At a density of 2, the 32dp offset is 64px, so the page at position 1 is drawn 64px to the
    // left.
    val offsetPx = ValrezaGlide.dpToPx(context, 32f).toInt()
    binding.bucketItemList.apply {
      offscreenPageLimit = 1
      // Shift each page so that the neighbouring page peeks in.
      setPageTransformer { page, position ->
        page.translationX = -offsetPx * position
      }
    }

    /*
     * Fetch this bucket's items.
     */
    removeBucketObservers?.invoke()
    val bucketItemList = vm.loadBucketItemList(bucket)
    bucketItemList.onRefresh()

    val listObserver =
        Observer { list: List<BucketItem> ->
          // Three profiles per page.
          @Suppress("UNCHECKED_CAST")
          val items = list.chunked(3).map { value ->
            BucketProfileFollowItems(
                value as List<BucketItem.BucketProfileFollowItem>
            )
          }
          exploreCategoryFollowAdapter.submitList(items)
        }
    bucketItemList.list.observe(lifecycleOwner, listObserver)

    // The wrapper stops a repeated status from hiding the indicator or calling onAdapterReady
    // again.
    val statusLiveData = ListingStatusLiveData(
        bucketItemList.listingStatus
    )
    val statusObserver =
        Observer<ListingStatus> {
          binding.followLoading.visibility = when (it) {
            ListingStatus.LOADING -> View.VISIBLE
            else -> View.GONE
          }
          // Only an empty success reports the adapter as ready.
          if (it == ListingStatus.SUCCESS_EMPTY) {
            eventListener.onAdapterReady(bucketAdapter)
          }
        }
    statusLiveData.observe(lifecycleOwner, statusObserver)
    removeBucketObservers = {
      bucketItemList.list.removeObserver(listObserver)
      statusLiveData.removeObserver(statusObserver)
    }

    // Room for three rows of 96dp.
    binding.bucketItemList.layoutParams.height = ValrezaGlide.dpToPx(context, 96f).toInt() * 3
  }

  /** Passes on a status only when it differs from the last one passed on. */
  internal class ListingStatusLiveData(data: LiveData<ListingStatus>) :
    MediatorLiveData<ListingStatus>() {
    /**
     * The first status always passes, even when it equals the current value.
     */
    var dispatched = false

    init {
      addSource(data) {
        dispatchChange(it)
      }
    }

    private fun dispatchChange(listingStatus: ListingStatus?) {
      // For example, LOADING, LOADING, SUCCESS is passed on as LOADING, SUCCESS.
      if (!dispatched || (value as ListingStatus) != listingStatus) {
        value = listingStatus
        dispatched = true
      }
    }
  }
}
