/*
 * Paged adapter for the store section: each StoreListItem becomes either an authentic row
 * (StorePagedListViewHolder) or an inauthentic row (StoreInauthenticViewHolder). getItemViewType
 * picks the type from the item's class. onCreateViewHolder inflates the matching binding and
 * passes in the shared lifecycle owner and intent listener. bindItem then forwards the item or the
 * listener to the holder, while the DiffUtil callback decides which rows are rebound after a list
 * update.
 */
package to.valreza.android.ui.feed.wall.storeList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemStoreInauthenticBinding
import app.databinding.StoreListItemBinding
import to.valreza.android.model.StoreListItem
import to.valreza.android.ui.feed.PostListViewHolder
import to.valreza.android.ui.model.post.wall.PostListStoreAdapterIntentListener
import to.valreza.android.utils.LifecyclePagedListAdapter

class StoreListAdapter(
  private val lifecycleOwner: LifecycleOwner,
  private val intentListener: PostListStoreAdapterIntentListener,
) : LifecyclePagedListAdapter<StoreListItem, PostListViewHolder>(
  object : DiffUtil.ItemCallback<StoreListItem>() {
    // 用于判断两对象是否代表同一item
    override fun areItemsTheSame(
      oldItem: StoreListItem,
      newItem: StoreListItem,
    ): Boolean {
      // Two authentic items count as the same item exactly when their ids match.
      return when {
        (oldItem is StoreListItem.AuthenticStoreItem && newItem is StoreListItem.AuthenticStoreItem) -> {
          oldItem.id == newItem.id
        }
        (oldItem is StoreListItem.InauthenticStoreItem) -> {
          newItem is StoreListItem.InauthenticStoreItem
          false
        }
        else -> {
          false
        }
      }
    }

    // 用于检测两个项目是否具有相同的数据
    override fun areContentsTheSame(
      oldItem: StoreListItem,
      newItem: StoreListItem,
    ): Boolean {
      var isSame = false
      when {
        (oldItem is StoreListItem.AuthenticStoreItem && newItem is StoreListItem.AuthenticStoreItem) -> {
          // Only these six fields are compared, so a change to any other property of an authentic
          // item doesn't by itself trigger a rebind.
          isSame = oldItem.title == newItem.title &&
              oldItem.status == newItem.status &&
              oldItem.coverImageUrl == newItem.coverImageUrl &&
              oldItem.salesTarget == newItem.salesTarget &&
              oldItem.mainCurrency == newItem.mainCurrency &&
              oldItem.price == newItem.price
        }
        (oldItem is StoreListItem.InauthenticStoreItem) -> {
          newItem is StoreListItem.InauthenticStoreItem
        }
        else -> {}
      }

      return isSame
    }
  },
) {
  companion object {
    const val VIEW_TYPE_PAGED = 1
    const val VIEW_TYPE_INAUTHENTIC = 2
  }

  override fun getItemViewType(position: Int): Int {
    return if (itemCount > 0) {
      // Any item that isn't authentic, including a null entry from the paged list, maps to the
      // inauthentic type.
      when (getItem(position)) {
        is StoreListItem.AuthenticStoreItem -> VIEW_TYPE_PAGED
        else -> VIEW_TYPE_INAUTHENTIC
      }
    } else 0
  }

  override fun bindItem(holder: PostListViewHolder, position: Int) {
    when (holder) {
      is StorePagedListViewHolder -> {
        val item = getItem(position)
        // The cast relies on getItemViewType having given this position the paged type, and a null
        // item leaves the holder showing its previous contents.
        if (item != null) holder.bind(item as StoreListItem.AuthenticStoreItem)
      }
      is StoreInauthenticViewHolder -> holder.bindIntentListener()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostListViewHolder {
    val viewHolder: PostListViewHolder
    when (viewType) {
      VIEW_TYPE_PAGED -> {
        viewHolder = StorePagedListViewHolder(
          lifecycleOwner,
          this,
          StoreListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
          intentListener,
        )
      }
      VIEW_TYPE_INAUTHENTIC -> {
        viewHolder = StoreInauthenticViewHolder(
          lifecycleOwner,
          this,
          ItemStoreInauthenticBinding.inflate(LayoutInflater.from(parent.context), parent, false),
          intentListener,
        )
      }
      else -> {
        // Any view type other than the two constants above ends here.
        throw IllegalStateException("invalid viewType: $viewType")
      }
    }

    return viewHolder
  }
}
