/*
 * Shows search home user items in a single row type. Rows are diffed by user id, and each item is
 * bound to a SearchHomeListUserViewHolder that also receives this adapter and the intent listener
 * for user actions.
 */
package to.valreza.android.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import adapter.BaseListAdapter
import to.valreza.android.ui.model.search.SearchHomeListUserItem
import to.valreza.android.ui.model.search.SearchHomeListUserItemIntentListener
import app.databinding.SearchHomeListUserBinding

/**
 * 탐색 유저 목록 아답터
 * */
class SearchHomeListUserAdapter(
    private val lifecycleOwner: LifecycleOwner,
    intentListener: SearchHomeListUserItemIntentListener
) : BaseListAdapter<SearchHomeListUserItem, SearchHomeListUserViewHolder>(
    object : DiffUtil.ItemCallback<SearchHomeListUserItem>() {
        /**
         * Rows are matched by id alone, so a user whose details change keeps its row and is
         * rebound rather than replaced. Equality in areContentsTheSame then decides whether that
         * rebind happens.
         */
        override fun areItemsTheSame(
            oldItem: SearchHomeListUserItem,
            newItem: SearchHomeListUserItem
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SearchHomeListUserItem,
            newItem: SearchHomeListUserItem
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    private var onUserClickListener: ((String, Boolean) -> Unit)? = null

    // A tap reaches the given intent listener, then the user click listener with the user's uid
    // and creator flag
    private val intentListener = object : SearchHomeListUserItemIntentListener {
        override fun onClick(item: SearchHomeListUserItem) {
            intentListener.onClick(item)
            onUserClickListener?.invoke(item.uid, item.isCreator)
        }
    }

    fun setOnUserClickListener(listener: (String, Boolean) -> Unit) {
        onUserClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHomeListUserViewHolder {
        return with(parent) {
            SearchHomeListUserViewHolder(
                lifecycleOwner = lifecycleOwner,
                adapter = this@SearchHomeListUserAdapter,
                binding = SearchHomeListUserBinding.inflate(LayoutInflater.from(context), this, false),
                intentListener = intentListener
            )
        }
    }

    override fun onBindViewHolder(holder: SearchHomeListUserViewHolder, position: Int) {
        // The row's own lifecycle (its binding's owner) is made before the bind, as the app's
        // lifecycle adapters do. A null item from getItem is skipped, and the holder is left unbound.
        holder.create()
        getItem(position)?.let {
            holder.bind(it)
        }
        holder.resume()
    }
}
