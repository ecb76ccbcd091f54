/*
 * Always shows exactly one profile header row in the post list. The holder is created with the
 * LifecycleOwner and this adapter. It is then bound to the shared PostListViewModel and to the
 * listener for follow, message, share and similar actions, so nothing in the row comes from
 * adapter state.
 */
package to.valreza.android.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.PostListProfileBinding
import to.valreza.android.utils.LifecycleAdapter

class PostListProfileAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: PostListViewModel,
    private val eventListener: PostListProfileListener
) : LifecycleAdapter<PostListProfileViewHolder>() {

    override fun getItemCount(): Int {
        return 1
    }

    override fun bindItem(holder: PostListProfileViewHolder, position: Int) {
        holder.bind(viewModel, eventListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostListProfileViewHolder {
        return PostListProfileViewHolder(
            lifecycleOwner,
            this,
            PostListProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    companion object {
        private const val TAG = "PostListProfileAdt"
    }
}
