/*
 * Shows the survey questions in a RecyclerView list, with one SurveyQuestionListViewHolder per
 * row, and gives every row the same event listener. Callers replace the whole list through
 * submitList. It diffs the new list against the current one on the calling thread, then sends only
 * the resulting insert, remove, move and change notifications.
 */
package to.valreza.android.ui.setting.accountDelete

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemSurveyQuestionBinding
import to.valreza.android.model.SurveyQuestionListItem
import to.valreza.android.utils.LifecycleAdapter

class SurveyQuestionListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: SurveyQuestionEventListener
) : LifecycleAdapter<SurveyQuestionListViewHolder>() {

    private var items: List<SurveyQuestionListItem> = listOf()

    fun submitList(items: List<SurveyQuestionListItem>) {
        // The diff has to be taken against the old list, before that list is replaced.
        val compareCallback = SurveyQuestionListDiffCallback(this.items, items)
        val result = DiffUtil.calculateDiff(compareCallback)
        // The new list is swapped in before dispatch, so getItemCount and binding already see it
        // when the notifications arrive.
        this.items = items
        result.dispatchUpdatesTo(this)
    }

    class SurveyQuestionListDiffCallback(
        private val oldList: List<SurveyQuestionListItem>,
        private val newList: List<SurveyQuestionListItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Rows are matched by question id, so the same id at a new index counts as a move, not a
         * remove plus an insert.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].question.id == newList[newItemPosition].question.id
        }

        /**
         * Only text and check state count as changes. For example, ticking question 3 marks just
         * that row as changed, so only that row is rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.question.text == newItem.question.text
                    && oldItem.isChecked == newItem.isChecked
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyQuestionListViewHolder {
        val binding = ItemSurveyQuestionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SurveyQuestionListViewHolder(lifecycleOwner, binding)
    }

    override fun bindItem(holder: SurveyQuestionListViewHolder, position: Int) {
        // Every row gets the one listener held by the adapter, so a tap on any row reaches the
        // same handler.
        holder.bind(items[position], eventListener)
    }

    companion object {
        private const val TAG = "SurveyQuestionListAdt"
    }
}
