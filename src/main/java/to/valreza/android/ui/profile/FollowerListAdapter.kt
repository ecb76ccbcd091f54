/*
 * Renders a paged list of followers as rows with a name, an @username and a circular profile
 * photo, and opens the matching profile screen when a row is tapped. The DiffUtil callback lets
 * the paging adapter update only the rows that changed as pages arrive. Each view holder binds one
 * item and routes clicks by user type.
 */
package to.valreza.android.ui.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFollowerListBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import to.valreza.android.model.FollowerListItem
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaGlide

class FollowerListAdapter : PagedListAdapter<FollowerListItem, FollowerListAdapter.FollowerViewHolder>(
    object : DiffUtil.ItemCallback<FollowerListItem>() {
        /**
         * Rows are matched by uid. Contents compare userType, name, username and profileUrl, so
         * a change to any shown field rebinds a row that is already shown.
         */
        override fun areItemsTheSame(
            oldItem: FollowerListItem,
            newItem: FollowerListItem
        ): Boolean {
            return oldItem.uid == newItem.uid
        }

        override fun areContentsTheSame(
            oldItem: FollowerListItem,
            newItem: FollowerListItem
        ): Boolean {
            return oldItem.userType ==
                    newItem.userType &&
                    oldItem.name == newItem.name &&
                    oldItem.username == newItem.username &&
                    oldItem.profileUrl == newItem.profileUrl
        }
    }
) {
    override fun onBindViewHolder(holder: FollowerViewHolder, position: Int) {
        val user = getItem(position)
        // getItem returns null for positions whose page has not loaded yet when placeholders are
        // enabled. Such rows stay unbound until the item arrives and the adapter is notified of
        // the change.
        if (user != null) {
            holder.bind(user)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemFollowerListBinding.inflate(inflater, parent, false)
        return FollowerViewHolder(binding)
    }

    class FollowerViewHolder(val binding: ItemFollowerListBinding)
        : RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * Only the values celebrity and fan open a screen; any other userType makes the tap do
             * nothing.
             */
            private fun openUserScreen(item: FollowerListItem, context: Context, view: View) {
                if (item.userType == "celebrity") {
                    context.startActivity(IntentUtils.getInstance().getProfileIntentForUser(context, isCeleb = true, uid = item.uid))
                } else if (item.userType == "fan") {
                    context.startActivity(IntentUtils.getInstance().getFanProfileIntent(context, item.uid))
                }
            }
        }

        fun bind(item: FollowerListItem) {
            val context = binding.root.context
            val glide = Glide.with(context)

            binding.followerListItemName.text = item.name
            binding.followerListItemUsername.text = "@" + item.username

            // Load Profile Image
            var profile = item.profileUrl
            // Loading into the same ImageView replaces any earlier Glide request for it, so a
            // recycled row does not show the previous user's photo once this load completes.
            glide.load(profile)
                .listener(ValrezaGlide.drawableRequestListener)
                .apply(RequestOptions.circleCropTransform())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.followerListItemProfileImage)

            // Not currently shown for the follower list
            binding.followerListItemChatButton.visibility = View.INVISIBLE

            // The listener is replaced on every bind, so a recycled holder always opens the user
            // it currently shows.
            binding.root.setOnClickListener {
                openUserScreen(item, context, it)
            }
        }
    }
}
