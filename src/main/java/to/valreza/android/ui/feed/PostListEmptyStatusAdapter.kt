/*
 * Shows a single empty-state row in the post list, with one layout for the list's owner and
 * another for subscribers. The row appears only after setOwner has been called and while
 * visibility is on. getItemViewType picks the layout from isOwner, and bindItem dispatches on the
 * concrete holder type. Owner holders get the view model and the primary-action listener, while
 * subscriber holders use the view model only for tab visibility.
 */
package to.valreza.android.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPostListEmptyStatusOwnerBinding
import app.databinding.ItemPostListEmtpyStatusSubscriberBinding
import to.valreza.android.utils.Log
import to.valreza.android.utils.LifecycleAdapter

class PostListEmptyStatusAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: PostListViewModel,
    private val eventListener: PostListEmptyStatusListener
) : LifecycleAdapter<PostListEmptyStatusViewHolder>() {

    /**
     * This stays null until setOwner runs, and while it is null the adapter reports zero rows, so
     * no layout is chosen before ownership is known.
     */
    internal var isOwner: Boolean? = null

    var isVisible = false

    override fun getItemCount(): Int {
        return if (isVisible && isOwner != null) {
            1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only an explicit true gives the owner layout; false gives the subscriber layout.
        return if (isOwner == true) {
            OWNER_VIEW_TYPE
        } else {
            SUBSCRIBER_VIEW_TYPE
        }
    }

    override fun bindItem(holder: PostListEmptyStatusViewHolder, position: Int) {
        when (holder) {
            is PostListEmptyStatusOwnerViewHolder -> {
                holder.bind(viewModel, eventListener)
            }

            is PostListEmptyStatusSubscriberViewHolder -> {
                holder.bindTabVisibility(viewModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostListEmptyStatusViewHolder {
        Log.debug(TAG, "isVisible: $isVisible, isPostListOwner: $isOwner")

        // getItemViewType returns only these two types, so the else branch is reached only if the
        // two methods drift apart.
        return when (viewType) {
            OWNER_VIEW_TYPE -> {
                PostListEmptyStatusOwnerViewHolder(
                    lifecycleOwner,
                    this,
                    ItemPostListEmptyStatusOwnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            SUBSCRIBER_VIEW_TYPE -> {
                PostListEmptyStatusSubscriberViewHolder(
                    lifecycleOwner,
                    this,
                    ItemPostListEmtpyStatusSubscriberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            else -> {
                error("invalid viewType, viewType: $viewType")
            }
        }
    }

    fun setOwner(isOwner: Boolean) {
        this.isOwner = isOwner
        notifyDataSetChanged()
    }

    // The property isVisible already owns the JVM name setVisible.
    @JvmName("setVisibleAndNotify")
    fun setVisible(visible: Boolean) {
        isVisible = visible
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "PostListEmptyStatusAdapter"
        private const val OWNER_VIEW_TYPE = 1
        private const val SUBSCRIBER_VIEW_TYPE = 2
    }
}
