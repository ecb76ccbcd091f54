/*
 * Lays out several independently paged lists, one per key and in key order, as one flat
 * RecyclerView list, with an optional header row before each non-empty section and one optional
 * footer row at the end. Each key owns an AsyncPagedListDiffer whose update callbacks are shifted
 * into adapter positions by positionOf. Incoming adapter positions are split back into a key and
 * an in-key index by toKeyPosition. getItemCount, toKeyPosition and positionOf all rely on
 * getItemCountForKey, so the three must agree on section sizes.
 */
package to.valreza.android.utils

import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback

// Adapter for a screen that can have all of the following vertically:
// Header, multiple paged lists (distinguished by key), Footer
abstract class KeyedPagedAdapter<K, T : Any, VH : LifecycleViewHolder>(
  protected val keys: List<K>,
  protected var hasHeader: Boolean
) : LifecycleAdapter<VH>() {

  /**
   * The footer is a single row after every section and is bound against the last key.
   */
  protected var hasFooter = false

  /**
   * Filled only by the secondary constructors; with the primary constructor alone the map stays
   * empty, and the default getItemCountForKey and submitList then throw NoSuchElementException
   * from getValue.
   */
  private val differs: MutableMap<K, AsyncPagedListDiffer<T>> = mutableMapOf()
  private val callbacks: MutableMap<K, AsyncPagedListDiffer.PagedListListener<T>> = mutableMapOf()

  protected open fun onListChanged(key: K, previousList: PagedList<T>?, currentList: PagedList<T>?) {}

  @Suppress("unused")
  constructor(keys: List<K>,
              hasHeader: Boolean,
              diffCallback: DiffUtil.ItemCallback<T>
  ) : this(keys, hasHeader) {
    // Each key gets its own ListUpdateCallback, so a diff inside one paged list is reported at
    // that section's offset in the adapter.
    keys.forEach { key ->
      val listCallback = object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
          // Empty ranges are dropped rather than forwarded as zero-count notifications.
          if (count > 0) notifyItemRangeInserted(positionOf(key, position), count)
        }

        override fun onRemoved(position: Int, count: Int) {
          if (count > 0) notifyItemRangeRemoved(positionOf(key, position), count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
          // Both ends are shifted by the same key's offset, because a move never crosses sections.
          notifyItemMoved(positionOf(key, fromPosition), positionOf(key, toPosition))
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
          notifyItemRangeChanged(positionOf(key, position), count, payload)
        }
      }
      val config = AsyncDifferConfig.Builder(diffCallback).build()

      val differ = AsyncPagedListDiffer(listCallback, config)
      val callback = object : AsyncPagedListDiffer.PagedListListener<T> {
        override fun onCurrentListChanged(
          previousList: PagedList<T>?,
          currentList: PagedList<T>?
        ) {
          // Tags the change with the key before handing it to the overridable hook.
          return onListChanged(key, previousList, currentList)
        }
      }
      differ.addPagedListListener(callback)
      differs[key] = differ
      callbacks[key] = callback
    }
  }

  /**
   * Same wiring as the DiffUtil.ItemCallback constructor, but one caller-supplied config is shared
   * by every key's differ.
   */
  constructor(keys: List<K>,
              hasHeader: Boolean,
              config: AsyncDifferConfig<T>
  ) : this(keys, hasHeader) {
    keys.forEach { key ->
      val listCallback = object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
          if (count > 0) notifyItemRangeInserted(positionOf(key, position), count)
        }

        override fun onRemoved(position: Int, count: Int) {
          if (count > 0) notifyItemRangeRemoved(positionOf(key, position), count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
          notifyItemMoved(positionOf(key, fromPosition), positionOf(key, toPosition))
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
          notifyItemRangeChanged(positionOf(key, position), count, payload)
        }
      }

      val differ = AsyncPagedListDiffer(listCallback, config)
      val callback = object : AsyncPagedListDiffer.PagedListListener<T> {
        override fun onCurrentListChanged(
          previousList: PagedList<T>?,
          currentList: PagedList<T>?
        ) {
          return onListChanged(key, previousList, currentList)
        }
      }
      differ.addPagedListListener(callback)
      differs[key] = differ
      callbacks[key] = callback
    }
  }

  protected abstract fun onBindItem(holder: VH, key: K, keyPosition: Int)

  @Suppress("MemberVisibilityCanBePrivate")
  protected open fun shouldBindCustom(holder: VH, position: Int): Boolean {
    return false
  }

  @Suppress("unused")
  protected open fun getItemViewTypeForKey(key: K, keyPosition: Int): Int {
    return 0;
  }

  @Suppress("unused")
  protected open fun onBindHeader(holder: VH, key: K) {
  }

  @Suppress("unused")
  protected open fun onBindFooter(holder: VH, key: K) {
  }

  protected open fun getExtraItemCount(): Int = 0

  protected open fun getItemCountForKey(key: K): Int {
    return differs.getValue(key).itemCount
  }

  // Important. If getItemCountForKey() is ever overridden, this must be as well.
  protected open fun getItem(key: K, keyPosition: Int): T? {
    return differs[key]?.getItem(keyPosition)
  }

  /**
   * Walks the sections in key order, skipping empty ones along with their headers. With keys [a,
   * b], sizes a=2 and b=3, a header and a footer: 0→(a, header), 1→(a,0), 2→(a,1), 3→(b, header),
   * 4→(b,0), 6→(b,2), 7→(b, footer).
   */
  protected fun toKeyPosition(position: Int) : Pair<K, Int> {
    var pos = position
    keys.forEach { key ->
      val n = getItemCountForKey(key)

      if (n == 0) return@forEach

      if (hasHeader) {
        if (pos == 0) return Pair(key, HEADER_POSITION)
        pos -= 1
      }
      if (pos < n) return Pair(key, pos)
      pos -= n
    }
    // Anything past the last section becomes the footer. An empty keys list makes last() throw.
    if (hasFooter) return Pair(keys.last(), FOOTER_POSITION)
    throw IndexOutOfBoundsException("toKeyPosition() index is too large")
  }

  /**
   * Adds the rows of each non-empty section before key, including its header when headers are
   * shown. Sizes are read when the method is called. A key missing from keys yields the offset
   * past all sections.
   */
  protected fun positionOf(key: K, keyPosition: Int) : Int {
    var pos = keyPosition
    keys.forEach { curKey ->
      if (curKey == key) return if (hasHeader) pos + 1 else pos
      var n = getItemCountForKey(curKey)
      if (n > 0) {
        pos += if (hasHeader) 1 + n else n
      }
    }
    return pos
  }

  /**
   * Toggling headers shifts every section by one row, so the whole list is invalidated rather than
   * one range.
   */
  protected fun showHeader() {
    hasHeader = true;
    notifyDataSetChanged()
  }

  protected fun hideHeader() {
    hasHeader = false;
    notifyDataSetChanged()
  }

  protected fun showFooter() {
    hasFooter = true;
    notifyDataSetChanged()
  }

  protected fun hideFooter() {
    hasFooter = false;
    notifyDataSetChanged()
  }

  protected fun getPagedList(key: K): PagedList<out T>? {
    return differs[key]?.currentList
  }

  /**
   * The diff runs off the main thread. commitCallback runs once the new list is committed. An
   * unknown key throws.
   */
  fun submitList(key: K, pagedList: PagedList<T>?, commitCallback: Runnable? = null) {
    differs.getValue(key).submitList(pagedList, commitCallback)
  }

  /**
   * Uses the same arithmetic as toKeyPosition. In that example, 3 + 4 + 1 footer = 8 rows, plus
   * any extra rows.
   */
  final override fun getItemCount(): Int {
    var pos = 0
    keys.forEach { key ->
      val n = getItemCountForKey(key)
      if (n > 0) pos += if (hasHeader) 1 + n else n
    }
    if (hasFooter) ++pos
    return pos + getExtraItemCount()
  }

  /**
   * The header and footer sentinels double as view types, so getItemViewTypeForKey must not return
   * -1 or -2.
   */
  override fun getItemViewType(position: Int): Int {
    val (key, pos) = toKeyPosition(position)
    return when (pos) {
      HEADER_POSITION -> HEADER_POSITION
      FOOTER_POSITION -> FOOTER_POSITION
      else -> getItemViewTypeForKey(key, pos)
    }
  }

  /**
   * The hook sees the raw adapter position first. Returning true skips all key mapping for that
   * row.
   */
  final override fun bindItem(holder: VH, position: Int) {
    if (shouldBindCustom(holder, position)) return

    val (key, pos) = toKeyPosition(position)

    when (pos) {
      HEADER_POSITION -> onBindHeader(holder, key)
      FOOTER_POSITION -> onBindFooter(holder, key)
      else -> onBindItem(holder, key, pos)
    }
  }

  /**
   * The sentinels are negative, so they can never collide with a real in-key index, which is
   * always at least 0.
   */
  companion object {
  // magic numbers...
    const val HEADER_POSITION = -1
    const val FOOTER_POSITION = -2
  }
}
