/*
 * Feeds a Spinner of inconvenience frequency items, where an item flagged isHint acts as a prompt.
 * The closed spinner shows either the hint's title and required text or the selected item's title.
 * The drop-down list renders the hint as a zero-size view and isEnabled rejects it, so the hint
 * can be shown but never picked from the list.
 */
package to.valreza.android.ui.setting.complainReport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.databinding.ItemInconvenienceReportSpinnerBinding
import app.databinding.ItemInconvenienceReportSpinnerDropDownBinding
import to.valreza.android.R
import to.valreza.android.model.InconvenienceFrequencySpinnerItem

internal class InconvenienceFrequencySpinnerAdapter(context: Context,
                                                    resource: Int,
                                                    private val items: List<InconvenienceFrequencySpinnerItem>)
  : ArrayAdapter<InconvenienceFrequencySpinnerItem>(context, resource, items) {

  /**
   * Each call inflates a new row and ignores convertView.
   */
  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
    val item = items[position]
    return when (item.isHint) {
      true -> {
        View(context).apply {
          // A 0 by 0 size hides the hint row in the open list.
          layoutParams = ViewGroup.LayoutParams(0, 0)
        }
      }

      false -> {
        val binding = ItemInconvenienceReportSpinnerDropDownBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        // With a null type, the row keeps the layout's own title text.
        item.type?.let { binding.dropdownTitle.text = context.getString(it.titleResId) }
        binding.root
      }
    }
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val binding = ItemInconvenienceReportSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    val item = items[position]
    when (item.isHint) {
      true -> {
        binding.title.text = context.getString(R.string.inconvenience_report_frequency_title)
        binding.desc.text = context.getString(R.string.inconvenience_report_required_text)
      }

      false -> {
        item.type?.let {
          binding.title.text = context.getString(it.titleResId)
          // Cleared so that a chosen item shows no required text under its title.
          binding.desc.text = ""
        }
      }
    }

    return binding.root
  }

  override fun isEnabled(position: Int): Boolean =
      when (items[position].isHint) {
      true -> false
      false -> true
    }
}
