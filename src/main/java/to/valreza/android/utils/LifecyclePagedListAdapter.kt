/*
 * Same lifecycle wiring as LifecycleListAdapter, but for a PagedListAdapter: binds run create,
 * bindItem and resume, while attach, detach and recycle call start, stop and destroy.
 */
package to.valreza.android.utils

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil

@StabilityInferred(parameters = 0)
abstract class LifecyclePagedListAdapter<T : Any, VH : LifecycleViewHolder> constructor(
    diffCallback: DiffUtil.ItemCallback<T>
) : PagedListAdapter<T, VH>(diffCallback) {
    /**
     * 用來綁定view與事件
     */
    abstract fun bindItem(holder: VH, position: Int)

    /**
     * Final, so every bind goes through create and resume around bindItem. bindItem should expect
     * getItem to return null at placeholder positions.
     */
    final override fun onBindViewHolder(holder: VH, position: Int) {
        holder.create()
        bindItem(holder, position)
        holder.resume()
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        holder.start() // 露出列表內容
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        holder.stop() // 移除列表內容
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        holder.destroy() // 回收列表內容
    }
}
