/*
 * Backs a media album pager with a list held in an AsyncListDiffer and answers positions, counts
 * and item ids from the differ's current list. New lists arrive through submitList.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AsyncListDiffer
import to.valreza.android.model.ChatMediaListItem

@StabilityInferred(parameters = 0)
public class ViewPagerPagedListAdapter(
  fm: FragmentManager,
  lifecycle: Lifecycle
) : ChatMediaAlbumAdapter(
  fm,
  lifecycle
) {

  private val listDiffer = AsyncListDiffer<ChatMediaListItem>(updateCallback, config)

  /**
   * Example: createdOn 1000 ms and idx 3 give 100003, or -100003 when the item is unavailable, so
   * an item's id changes when its availability changes. A null item or null media gives 0.
   */
  private val ChatMediaListItem?.mediaItemId: Long
    get() = this?.media?.run {
      (createdOn.toEpochMilli() * 100 + idx) * if (available) 1L else -1L
    } ?: 0

  override fun getItem(position: Int): ChatMediaListItem? {
    return listDiffer.currentList.get(position)
  }

  override fun containsItem(itemId: Long): Boolean {
    return listDiffer.currentList.any {
      it.mediaItemId == itemId
    }
  }

  override fun getItemCount(): Int {
    return listDiffer.currentList.size
  }

  override fun getItemId(position: Int): Long {
    return getItem(position).mediaItemId
  }

  fun submitList(list: List<ChatMediaListItem>) {
    // The diff runs off the main thread, so getItemCount and getItem reflect the new list only
    // after the diff completes.
    listDiffer.submitList(list)
  }

  public companion object {
    public const val TAG: String = "ViewPagerPagedList"
  }
}
