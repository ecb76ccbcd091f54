/*
 * RecyclerView adapter whose view holders carry their own lifecycle, like LifecycleListAdapter
 * but for adapters that keep their own item list. A bind creates the holder's lifecycle, runs the
 * subclass's bindItem, then resumes it; attaching to the window starts it, detaching stops it, and
 * recycling destroys it.
 */
package to.valreza.android.utils

import androidx.recyclerview.widget.RecyclerView

abstract class LifecycleAdapter<VH : LifecycleViewHolder> : RecyclerView.Adapter<VH>() {
    abstract fun bindItem(holder: VH, position: Int)

    final override fun onBindViewHolder(holder: VH, position: Int) {
        holder.create()
        bindItem(holder, position)
        holder.resume()
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        holder.start()
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        holder.stop()
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        holder.destroy()
    }
}
