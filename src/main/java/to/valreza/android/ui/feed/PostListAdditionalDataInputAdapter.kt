/*
 * Supplies at most one row to the post list: a prompt for extra information, present only while
 * isVisible is true. The holder gets the LifecycleOwner and the adapter itself. On bind it gets
 * the shared PostListViewModel and the listener instead of an item, so its content comes from the
 * view model.
 */
package to.valreza.android.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.PostListAdditionalInfoLayoutBinding
import to.valreza.android.utils.LifecycleAdapter

class PostListAdditionalDataInputAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: PostListViewModel,
    private val eventListener: PostListAdditionalDataInputListener
) : LifecycleAdapter<PostListAdditionalDataInputLayoutViewHolder>() {

    /**
     * Writing this field directly skips the refresh. setVisible changes it and then notifies.
     */
    var isVisible = false

    override fun getItemCount(): Int {
        return if (isVisible) {
            1
        } else {
            0
        }
    }

    override fun bindItem(holder: PostListAdditionalDataInputLayoutViewHolder, position: Int) {
        holder.bind(viewModel, eventListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostListAdditionalDataInputLayoutViewHolder {
        return PostListAdditionalDataInputLayoutViewHolder(
            lifecycleOwner,
            this,
            PostListAdditionalInfoLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    // The property isVisible already owns the JVM name setVisible.
    @JvmName("setVisibleAndNotify")
    fun setVisible(visible: Boolean) {
        isVisible = visible
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "PostListAdInputAdpt"
    }
}
