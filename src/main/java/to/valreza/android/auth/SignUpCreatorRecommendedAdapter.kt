/*
 * Feeds a RecyclerView with recommended-creator rows, each drawn by a lifecycle-aware view holder
 * that receives the shared view model together with its row item. A new list goes through
 * submitList, which diffs it against the current list and dispatches only the changed positions.
 * Rows are matched by creator uid and counted as unchanged only when profile URL, name,
 * description and selection state all match.
 */
package to.valreza.android.auth

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

import to.valreza.android.model.SignUpCreatorRecommendedListItem
import to.valreza.android.utils.LifecycleAdapter

import app.databinding.SignUpCreatorRecommendedBinding

internal class SignUpCreatorRecommendedAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SignUpCreatorRecommendedViewModel,
): LifecycleAdapter<SignUpCreatorRecommendedListViewHolder>() {
    companion object {
        const val TAG = "SignUpCreatorRecommendedAdt"
    }
    /**
     * Replaced whole by submitList and never changed in place; it starts empty, so the adapter
     * reports zero rows until the first submission.
     */
    private var items: List<SignUpCreatorRecommendedListItem> = listOf()
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The holder gets the view model along with the row item rather than the adapter handling row
     * input itself.
     */
    override fun bindItem(holder: SignUpCreatorRecommendedListViewHolder, position: Int) {
        holder.bind(viewModel, items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SignUpCreatorRecommendedListViewHolder {
        with(SignUpCreatorRecommendedListViewHolder.SignUpCreatorRecommendedCompanion) {
            return SignUpCreatorRecommendedListViewHolder(
                lifecycleOwner,
                SignUpCreatorRecommendedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    fun submitList(
        list: List<SignUpCreatorRecommendedListItem>
    ) {
        // The diff runs synchronously on the calling thread, and it must read the old list before
        // items is replaced; items is then set before dispatch, so the notified positions line up
        // with the new list's size.
        val diff = DiffUtil.calculateDiff(DiffCallback(items, list))
        items = list
        diff.dispatchUpdatesTo(this)
    }

    private class DiffCallback(
        private val oldItems: List<SignUpCreatorRecommendedListItem>,
        private val newItems: List<SignUpCreatorRecommendedListItem>,
    ): DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // With the same uid but a new name, the row counts as the same item with changed
            // content, so it is rebound in place rather than removed and inserted.
            return oldItem.creator.uid == newItem.creator.uid
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // isSelected is part of the check, so toggling a selection alone rebinds that row.
            return oldItem.creator.safeProfileUrl == newItem.creator.safeProfileUrl &&
                    oldItem.creator.name == newItem.creator.name &&
                    oldItem.creator.description == newItem.creator.description &&
                    oldItem.isSelected == newItem.isSelected
        }

    }

}
