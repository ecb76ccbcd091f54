/*
 * Binds one survey question row: bind writes the question text and checked state into the inflated
 * layout, and taps anywhere on the row go to the listener that the adapter passes in.
 */
package to.valreza.android.ui.setting.accountDelete

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemSurveyQuestionBinding
import to.valreza.android.model.SurveyQuestionListItem
import to.valreza.android.utils.LifecycleViewHolder

/**
 * 설문 번호 리스트 viewHolder
 */
class SurveyQuestionListViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemSurveyQuestionBinding
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    fun bind(
        item: SurveyQuestionListItem,
        eventListener: SurveyQuestionEventListener
    ) {
        binding.question.text = item.question.text
        binding.checkBox.isChecked = item.isChecked
        // Each bind replaces the row's previous click listener, so a recycled row never reports
        // the item it showed before. The item sent is the one captured here, with its checked
        // state as of this bind.
        binding.root.setOnClickListener { onItemClicked(eventListener, item, it) }
    }

    companion object {
        private const val TAG = "SurveyQuestionListVH"

        private fun onItemClicked(
            eventListener: SurveyQuestionEventListener,
            item: SurveyQuestionListItem,
            view: View
        ) {
            eventListener.onQuestionSelected(item)
        }
    }
}
