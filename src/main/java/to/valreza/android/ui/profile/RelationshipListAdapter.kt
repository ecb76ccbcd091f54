/*
 * Shows a list whose items are held as Any and turns each one into a row through a view type taken
 * from an enum ordinal. Only FollowingListItemWithChatBtn is handled. getItemViewType maps it to
 * FOLLOWING_CHAT_BTN, onCreateViewHolder builds a FollowingViewHolder for that type, and
 * onBindViewHolder casts the item back and binds it with the shared view model. Any other item
 * type throws IllegalArgumentException when its view type is requested.
 */
package to.valreza.android.ui.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.databinding.FollowingListChatBtnBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import to.valreza.android.model.FollowingListItemWithChatBtn
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.formatInt

/**
 * items is read directly by position, so changes to it show only after the caller notifies this
 * adapter.
 */
class RelationshipListAdapter(
    val items: ArrayList<Any>,
    val viewModel: RelationshipListViewModel
) : RecyclerView.Adapter<RelationshipListAdapter.BaseViewHolder<*>>() {
    companion object {
        private const val TAG = "RelationshipListAdapter"
    }

    /**
     * T is the item type each holder binds. The adapter keeps holders as BaseViewHolder<*> and
     * casts the item itself before calling bind.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T, vm: RelationshipListViewModel)
    }

    class FollowingViewHolder(private val binding: FollowingListChatBtnBinding) :
        BaseViewHolder<FollowingListItemWithChatBtn>(binding.root) {

        private fun onCidClick(context: Context, item: FollowingListItemWithChatBtn, view: View) {
            context.startActivity(IntentUtils.getInstance().getChatRoomIntentForCid(context, item.cid))
        }

        private fun onItemClick(item: FollowingListItemWithChatBtn, context: Context, view: View) {
            // Opens the intent from getDmChatRoomIntentForMe for the row's uid. Unlike
            // FollowerWithChatBtnListAdapter, the row click here does not depend on a user type.
            context.startActivity(IntentUtils.getInstance().getDmChatRoomIntentForMe(itemView.context, item.uid))
        }

        override fun bind(item: FollowingListItemWithChatBtn, vm: RelationshipListViewModel) {
            val context = binding.root.context

            binding.followingListItemName.text = item.name
            binding.followingListFollowerCount.text = item.followersCount.formatInt()

            Glide.with(context)
                .load(item.profileUrl)
                .listener(ValrezaGlide.drawableRequestListener)
                .apply(RequestOptions.circleCropTransform())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.followingListItemProfileImage)


            // Both listeners are replaced on each bind, so a recycled holder acts on its current
            // item.
            binding.followingListItemChatButton.setOnClickListener {
                onCidClick(context, item, it)
            }

            binding.root.setOnClickListener {
                onItemClick(item, context, it)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The view type is the enum's ordinal, and onCreateViewHolder switches on the same ordinal, so
     * the two methods stay in step even if RelationshipListType is reordered.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position]) {
            is FollowingListItemWithChatBtn -> RelationshipListType.FOLLOWING_CHAT_BTN.ordinal
            else -> throw IllegalArgumentException("")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = items[position]

        // The else branch binds nothing, so a holder of any other type would keep its old
        // contents.
        when(holder) {
            is FollowingViewHolder -> holder.bind(item as FollowingListItemWithChatBtn, viewModel)
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when(viewType) {
            RelationshipListType.FOLLOWING_CHAT_BTN.ordinal -> {
                FollowingViewHolder(FollowingListChatBtnBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> throw IllegalArgumentException("")
        }
    }

}
