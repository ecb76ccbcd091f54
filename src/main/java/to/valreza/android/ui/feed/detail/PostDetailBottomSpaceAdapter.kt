/*
 * A list adapter with at most one item: an empty spacer row at the bottom of the post detail list.
 * The item count comes from one flag, so the row exists only while that flag is true.
 * setBottomSpaceVisible flips the flag and sends the matching insert or remove at position 0 so
 * the list can animate. Holders receive the lifecycle owner and this adapter, and binding does
 * nothing because the row shows no data.
 */
package to.valreza.android.ui.feed.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPostDetailBottomSpaceBinding
import to.valreza.android.utils.LifecycleAdapter

class PostDetailBottomSpaceAdapter(
    private val lifecycleOwner: LifecycleOwner
) : LifecycleAdapter<PostDetailBottomSpaceViewHolder>() {

    private var bottomSpaceVisible = false

    override fun getItemCount(): Int {
        return if (bottomSpaceVisible) 1 else 0
    }

    override fun bindItem(holder: PostDetailBottomSpaceViewHolder, position: Int) {
        // noop
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostDetailBottomSpaceViewHolder {
        return PostDetailBottomSpaceViewHolder(
            lifecycleOwner,
            this,
            ItemPostDetailBottomSpaceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The flag is updated before notifying because the list reads getItemCount while handling the
     * notification. A call with the current value sends nothing, since a second insert at 0 would
     * no longer match a count of 1.
     */
    fun setBottomSpaceVisible(isVisible: Boolean) {
        val wasVisible = bottomSpaceVisible
        when {
            !wasVisible && isVisible -> {
                bottomSpaceVisible = isVisible
                notifyItemInserted(0)
            }
            wasVisible && !isVisible -> {
                bottomSpaceVisible = isVisible
                notifyItemRemoved(0)
            }
            else -> {} // nothing change
        }
    }
}
