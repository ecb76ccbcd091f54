/*
 * Shows a paged list of followers, each row holding a name, an "@"-prefixed username, a profile
 * image and a chat button. PagedListAdapter compares pages with the callback below. Rows match by
 * uid, and a matched row is rebound when userType, name, profileUrl, username, cid or isMyItem
 * changes. On each bind the holder wires two clicks:
 * the chat button opens the chat room for the item's cid, and the row itself opens a screen chosen
 * by userType.
 */
package to.valreza.android.ui.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.databinding.ItemFollowerListBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import to.valreza.android.model.FollowerListItemWithChatBtn
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaGlide

class FollowerWithChatBtnListAdapter : PagedListAdapter<FollowerListItemWithChatBtn, FollowerWithChatBtnListAdapter.FollowerViewHolder>(object :
    DiffUtil.ItemCallback<FollowerListItemWithChatBtn>() {
    override fun areItemsTheSame(
        oldItem: FollowerListItemWithChatBtn,
        newItem: FollowerListItemWithChatBtn
    ): Boolean = oldItem.uid == newItem.uid

    override fun areContentsTheSame(
        oldItem: FollowerListItemWithChatBtn,
        newItem: FollowerListItemWithChatBtn
    ): Boolean = oldItem.userType == newItem.userType &&
            oldItem.name == newItem.name &&
            oldItem.profileUrl == newItem.profileUrl &&
            oldItem.username == newItem.username &&
            oldItem.cid == newItem.cid &&
            oldItem.isMyItem == newItem.isMyItem
}) {

    class FollowerViewHolder(
        private val binding: ItemFollowerListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun onCidClick(context: Context, item: FollowerListItemWithChatBtn, view: View) {
            context.startActivity(IntentUtils.getInstance().getChatRoomIntentForCid(context, item.cid))
        }

        private fun onUidClick(item: FollowerListItemWithChatBtn, context: Context, view: View) {
            // Only "celebrity" and "fan" start an activity; any other userType leaves the row
            // click doing nothing.
            when(item.userType) {
                "celebrity" -> {
                    context.startActivity(IntentUtils.getInstance().getDmChatRoomIntentForMe(context, item.uid))
                }
                "fan" -> {
                    context.startActivity(IntentUtils.getInstance().getFanProfileIntent(context, item.uid))
                }
            }
        }

        fun bind(item: FollowerListItemWithChatBtn) {
            val context = binding.root.context

            binding.followerListItemName.text = item.name
            binding.followerListItemUsername.text = "@" + item.username

            // The image request is rebuilt on every bind, so a recycled holder loads the new row's
            // profileUrl into the same view.
            Glide.with(context)
                .load(item.profileUrl)
                .listener(ValrezaGlide.drawableRequestListener)
                .apply(RequestOptions.circleCropTransform())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.followerListItemProfileImage)

            // Both listeners are set again on each bind and capture this item, replacing the ones
            // left from the holder's previous row.
            binding.followerListItemChatButton.setOnClickListener {
                onCidClick(context, item, it)
            }

            binding.root.setOnClickListener {
                onUidClick(item, context, it)
            }

            // No chat button on the user's own entry
            binding.followerListItemChatButton.visibility = if (item.isMyItem) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowerViewHolder =
        FollowerViewHolder(
            ItemFollowerListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: FollowerViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and bind is then
        // skipped. The holder keeps whatever text and listeners it last had.
        getItem(position)?.let {
            holder.bind(it)
        }
    }
}
