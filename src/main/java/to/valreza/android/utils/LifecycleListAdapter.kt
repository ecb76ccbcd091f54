/*
 * ListAdapter base that drives LifecycleViewHolder callbacks from RecyclerView events. Every bind
 * runs create, then the subclass's bindItem, then resume, and attaching to the window, detaching
 * and recycling map to start, stop and destroy.
 */
package to.valreza.android.utils

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * 會在 [VH] attached to windows / detach from windows / recycle 觸發對應的 [LifecycleViewHolder] 事件
 */
@StabilityInferred(parameters = 0)
abstract class LifecycleListAdapter<T, VH : LifecycleViewHolder> constructor(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {
    /**
     * 用來綁定view與事件
     */
    abstract fun bindItem(holder: VH, position: Int)

    /**
     * Final, so subclasses bind through bindItem and cannot skip the create and resume calls
     * around it.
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
