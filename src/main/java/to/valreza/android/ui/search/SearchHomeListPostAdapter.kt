/*
 * Shows explore posts as a list of chunks, where each chunk groups one, two or three posts and
 * gets its own layout. getItemViewType maps the chunk variant to a layout resource id.
 * onCreateViewHolder turns that id back into the matching holder and binding, and onBindViewHolder
 * hands the chunk to that holder. These three steps must stay in step, so adding a chunk variant
 * needs a branch in each of them and a case in the diff callback.
 */
package to.valreza.android.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import adapter.BaseListAdapter
import to.valreza.android.R
import to.valreza.android.ui.model.search.SearchHomeListExplorePostChunk
import to.valreza.android.ui.model.search.SearchHomeListExplorePostChunkItem
import to.valreza.android.ui.model.search.SearchHomeListPostItemIntentListener
import app.databinding.SearchExplorePostChunkBinding
import app.databinding.ItemSearchHomeListExplorePostChunkTripleABinding
import app.databinding.SearchHomeListExplorePostChunkDoubleBinding
import app.databinding.SearchHomeListExplorePostChunkTripleBBinding

/**
 * 탐색 포스트 목록 아답터
 * */
class SearchHomeListPostAdapter(
    private val lifecycleOwner: LifecycleOwner,
    intentListener: SearchHomeListPostItemIntentListener
) : BaseListAdapter<SearchHomeListExplorePostChunk, SearchHomeListPostViewHolder>(
    diffCallback = object : DiffUtil.ItemCallback<SearchHomeListExplorePostChunk> () {
        /**
         * Two chunks count as the same item only when they are the same variant and their leading
         * post ids match. For example, an old Double and a new Double whose startItem.postId are
         * both 42 match. Any change of variant, such as Double to Single, returns false, so
         * DiffUtil removes the old row and inserts a new one instead of rebinding it.
         */
        override fun areItemsTheSame(
            oldItem: SearchHomeListExplorePostChunk,
            newItem: SearchHomeListExplorePostChunk
        ): Boolean = if (oldItem is SearchHomeListExplorePostChunk.Triple.TypeA && newItem is SearchHomeListExplorePostChunk.Triple.TypeA) {
            oldItem.topStartItem.postId == newItem.topStartItem.postId
        } else if (oldItem is SearchHomeListExplorePostChunk.Triple.TypeB && newItem is SearchHomeListExplorePostChunk.Triple.TypeB) {
            oldItem.startItem.postId == newItem.startItem.postId
        } else if (oldItem is SearchHomeListExplorePostChunk.Double && newItem is SearchHomeListExplorePostChunk.Double) {
            oldItem.startItem.postId == newItem.startItem.postId
        } else if (oldItem is SearchHomeListExplorePostChunk.Single && newItem is SearchHomeListExplorePostChunk.Single) {
            oldItem.item.postId == newItem.item.postId
        } else false

        /**
         * Once identity matches, equals decides whether the row needs rebinding, so any difference
         * it detects anywhere in the chunk, not only in the lead post, refreshes the row.
         */
        override fun areContentsTheSame(
            oldItem: SearchHomeListExplorePostChunk,
            newItem: SearchHomeListExplorePostChunk
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    private var onPostClickListener: ((String) -> Unit)? = null

    // A tap reaches the given intent listener, then the post click listener with the post's id
    private val intentListener = object : SearchHomeListPostItemIntentListener {
        override fun onClick(item: SearchHomeListExplorePostChunkItem) {
            intentListener.onClick(item)
            onPostClickListener?.invoke(item.postId)
        }
    }

    fun setOnPostClickListener(listener: (String) -> Unit) {
        onPostClickListener = listener
    }

    // The layout resource id doubles as the view type, which keeps the values distinct without a
    // separate constant table. A null item falls back to the single layout.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item){
            is SearchHomeListExplorePostChunk.Triple.TypeA -> R.layout.item_search_home_list_explore_post_chunk_triple_a
            is SearchHomeListExplorePostChunk.Triple.TypeB -> R.layout.item_search_home_list_explore_post_chunk_triple_b
            is SearchHomeListExplorePostChunk.Double -> R.layout.item_search_home_list_explore_post_chunk_double
            is SearchHomeListExplorePostChunk.Single, null -> R.layout.item_search_home_list_explore_post_chunk_single
        }
    }

    // Any view type that getItemViewType does not produce ends in error, so this when must list
    // every layout id returned there.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHomeListPostViewHolder {
        return when (viewType) {
            R.layout.item_search_home_list_explore_post_chunk_triple_a -> with(parent) {
                SearchHomeListPostTripleAViewHolder(
                    lifecycleOwner = lifecycleOwner,
                    binding = ItemSearchHomeListExplorePostChunkTripleABinding.inflate(LayoutInflater.from(context), this, false),
                    intentListener = intentListener
                )
            }
            R.layout.item_search_home_list_explore_post_chunk_triple_b -> with(parent) {
                SearchHomeListPostTripleBViewHolder(
                    lifecycleOwner = lifecycleOwner,
                    binding = SearchHomeListExplorePostChunkTripleBBinding.inflate(LayoutInflater.from(context), this, false),
                    intentListener = intentListener
                )
            }
            R.layout.item_search_home_list_explore_post_chunk_double -> with(parent) {
                SearchHomeListPostDoubleViewHolder(
                    lifecycleOwner = lifecycleOwner,
                    binding = SearchHomeListExplorePostChunkDoubleBinding.inflate(LayoutInflater.from(context), this, false),
                    intentListener = intentListener
                )
            }

            // Single chunks use this holder, and so do null items, through the fallback in
            // getItemViewType.
            R.layout.item_search_home_list_explore_post_chunk_single -> with(parent) {
                SearchHomeListPostSingleViewHolder(
                    lifecycleOwner = lifecycleOwner,
                    binding = SearchExplorePostChunkBinding.inflate(LayoutInflater.from(context), this, false),
                    intentListener = intentListener
                )
            }

            else -> error("invalid viewType, viewType: $viewType")
        }
    }

    // Each branch binds only when the item's variant matches the holder's type. On a mismatch or a
    // null item the holder is not bound, because the else value is discarded. The row's own
    // lifecycle (its binding's owner) is made before the bind, as the app's lifecycle adapters do.
    override fun onBindViewHolder(holder: SearchHomeListPostViewHolder, position: Int) {
        holder.create()
        when {
            holder is SearchHomeListPostTripleAViewHolder -> {
                getItem(position).let {
                    if (it is SearchHomeListExplorePostChunk.Triple.TypeA) {
                        holder.bind(it)
                    } else null
                }
            }
            holder is SearchHomeListPostTripleBViewHolder -> {
                getItem(position).let {
                    if (it is SearchHomeListExplorePostChunk.Triple.TypeB) {
                        holder.bind(it)
                    } else null
                }
            }
            holder is SearchHomeListPostDoubleViewHolder -> {
                getItem(position).let {
                    if (it is SearchHomeListExplorePostChunk.Double) {
                        holder.bind(it)
                    } else null
                }
            }
            holder is SearchHomeListPostSingleViewHolder -> {
                getItem(position).let {
                    if (it is SearchHomeListExplorePostChunk.Single) {
                        holder.bind(it)
                    } else null
                }
            }
        }
        holder.resume()
    }

}
