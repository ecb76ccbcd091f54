/*
 * Binds an authentic store item into its list row. It sets the data-binding variables, loads the
 * cover with Glide only for certified stores and keeps the price label updated from a flow
 * collected in the holder's lifecycle scope. StoreListAdapter.bindItem calls bind with the
 * non-null item at the holder's position.
 */
package to.valreza.android.ui.feed.wall.storeList

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.databinding.StoreListItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import kotlinx.coroutines.flow.onEach
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import to.valreza.android.R
import to.valreza.android.model.StoreListItem
import to.valreza.android.ui.feed.PostListViewHolder
import to.valreza.android.ui.model.post.wall.PostListStoreAdapterIntentListener
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.valrezaLaunchIn
import kotlin.math.roundToInt

class StorePagedListViewHolder(
  lifecycleOwner: LifecycleOwner,
  adapter: StoreListAdapter,
  private val binding: StoreListItemBinding,
  private val intentListener: PostListStoreAdapterIntentListener,
) : PostListViewHolder(lifecycleOwner, adapter, binding.root) {

  fun bind(
    item: StoreListItem.AuthenticStoreItem,
  ) {
    val context = binding.root.context

    // The holder itself is the binding's lifecycle owner, so the layout's observed values follow
    // the holder's lifecycle rather than the adapter's owner.
    binding.lifecycleOwner = this
    binding.storeItem = item
    binding.listener = intentListener

    // 店家封面
    if (item.isCertified) {
      Glide.with(context)
        .load(item.coverImageUrl)
        .override(ValrezaGlide.getHalfWidthPx(), (ValrezaGlide.getHalfWidthPx() * 4 / 3.0f).roundToInt())
        .transforms(CenterCrop(), RoundedCorners(192))
        .transition(DrawableTransitionOptions.withCrossFade())
        .placeholder(R.drawable.ic_dummy_video_3_4)
        .into(binding.previewImage)
    } else {
      // Clearing cancels any pending load and drops the old image, so a recycled row doesn't keep
      // a previous store's cover.
      Glide.with(context)
        .clear(binding.previewImage)
    }

    // Keep the price label in sync with the item's display price
    item.getDisplayPriceFlow(lifecycleScope).onEach {
      // A null display price shows an empty label.
      binding.productPrice.text = it?.toFormattedString(context) ?: ""
    }.valrezaLaunchIn(lifecycleScope)
    // Applies the variables set above now instead of waiting for the next frame, so the row is
    // complete when it is laid out.
    binding.executePendingBindings()
  }
}
