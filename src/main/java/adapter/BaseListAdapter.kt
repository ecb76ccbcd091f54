/*
 * Paged list adapter base of the app's list screens: rows come from PagingData and are diffed with
 * the given callback. onBindViewHolder hands each row to bindHolder, which subclasses override
 * unless they override onBindViewHolder themselves.
 */
package adapter

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
) : PagingDataAdapter<T, VH>(diffCallback) {

    open fun bindHolder(holder: VH, position: Int) {}

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindHolder(holder, position)
    }
}
