/*
 * Shows a single bucket as one row whose layout depends on the bucket's type, and can hide that
 * row without dropping the bucket. getItemViewType maps the BucketType to a view-type code, and
 * onCreateViewHolder turns that code into the matching view holder, inflating its binding into the
 * parent. onBindHolder then hands the bucket and the show-more listener to that holder. The
 * visible flag drives getItemCount, so setVisible is the only way the row appears or disappears.
 */
package to.valreza.android.ui.home.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.databinding.ExploreBucketCreatorsBinding
import app.databinding.ExploreBucketLiveStreamBinding
import app.databinding.ItemExploreBucketBigBannerBinding
import app.databinding.ItemExploreBucketFollowBinding
import app.databinding.ItemExploreBucketImageBannerBinding
import to.valreza.android.model.Bucket
import to.valreza.android.model.BucketType
import to.valreza.android.ui.home.HomeViewModel
import to.valreza.android.utils.LifecycleAdapter

class ExploreCategoryBucketAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val bucketInfo: Bucket,
    private val vm: HomeCategoryContentViewModel,
    private val homeVm: HomeViewModel,
    private val supportFragmentManager: FragmentManager,
    private val eventListener: ExploreCategoryShowMoreListener
) : LifecycleAdapter<ExploreCategoryBucketViewHolder>() {
    companion object {
        private const val TAG = "ExpCatBucketAdt"
        private const val VIEW_TYPE_CREATORS_CURATION = 1
        private const val VIEW_TYPE_NEW_CREATORS = 2
        private const val VIEW_TYPE_BIG_BANNER = 3
        private const val VIEW_TYPE_IMAGE_BANNER = 4
        private const val VIEW_TYPE_POPULAR_CREATORS = 5
        private const val VIEW_TYPE_LIVE_STREAM = 6
    }

    /**
     * Starts true, so the bucket row shows from the first layout until setVisible(false) is
     * called.
     */
    private var visible = true

    /**
     * The adapter never holds more than one row, so when visible the only position is 0.
     */
    override fun getItemCount() = if (visible) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // The when is an expression over the enum, so it must cover every BucketType; a new type
        // will not compile until it gets a code here, and it also needs a branch in
        // onCreateViewHolder.
        return when (bucketInfo.type) {
            BucketType.CREATORS_CURATION -> VIEW_TYPE_CREATORS_CURATION
            BucketType.NEW_CREATORS -> VIEW_TYPE_NEW_CREATORS
            BucketType.BIG_BANNER -> VIEW_TYPE_BIG_BANNER
            BucketType.IMAGE_BANNER -> VIEW_TYPE_IMAGE_BANNER
            BucketType.POPULAR_CREATORS -> VIEW_TYPE_POPULAR_CREATORS
            BucketType.LIVE_STREAM -> VIEW_TYPE_LIVE_STREAM
        }
    }

    /**
     * Position is ignored because the single row always shows bucketInfo.
     */
    override fun bindItem(holder: ExploreCategoryBucketViewHolder, position: Int) {
        holder.bind(bucketInfo, eventListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExploreCategoryBucketViewHolder {
        return when (viewType) {
            // Curation and new-creator buckets share one layout and one holder class; only their
            // type codes differ.
            VIEW_TYPE_CREATORS_CURATION, VIEW_TYPE_NEW_CREATORS -> {
                ExploreCategoryCreatorsBucketViewHolder(
                    lifecycleOwner,
                    this,
                    homeVm,
                    ExploreBucketCreatorsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // Only the two banner holders also receive the category content view model vm.
            VIEW_TYPE_BIG_BANNER -> {
                ExploreCategoryBigBannerBucketViewHolder(
                    lifecycleOwner,
                    this,
                    vm,
                    homeVm,
                    ItemExploreBucketBigBannerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            VIEW_TYPE_IMAGE_BANNER -> {
                ExploreCategoryImageBannerBucketViewHolder(
                    lifecycleOwner,
                    this,
                    vm,
                    homeVm,
                    ItemExploreBucketImageBannerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            VIEW_TYPE_POPULAR_CREATORS -> {
                ExploreCategoryFollowBucketViewHolder(
                    lifecycleOwner,
                    this,
                    homeVm,
                    ItemExploreBucketFollowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // Every holder receives this adapter together with the lifecycle owner and the home
            // view model.
            VIEW_TYPE_LIVE_STREAM -> {
                ExploreCategoryLiveStreamBucketViewHolder(
                    lifecycleOwner,
                    this,
                    homeVm,
                    ExploreBucketLiveStreamBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalStateException("Unexpected viewType: $viewType")
        }
    }

    /**
     * Switches the row count between 1 and 0. The equality check skips a full refresh when nothing
     * changes, so calling setVisible(true) twice notifies only once.
     */
    fun setVisible(newVisibility: Boolean) {
        if (visible != newVisibility) {
            visible = newVisibility
            notifyDataSetChanged()
        }
    }

}
