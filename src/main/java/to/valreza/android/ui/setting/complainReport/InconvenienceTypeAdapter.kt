/*
 * Backs a spinner of inconvenience types in which a hint entry labels the closed spinner but can't
 * be picked. getView draws the selected entry, using the title and required-text strings when the
 * hint is selected. getDropDownView shrinks the hint to zero size, and isEnabled rejects it, so
 * the open list offers only real types.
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
import to.valreza.android.model.InconvenienceTypeSpinnerItem

internal class InconvenienceTypeAdapter(
  context: Context,
  resource: Int,
  private val items: List<InconvenienceTypeSpinnerItem>
) : ArrayAdapter<InconvenienceTypeSpinnerItem>(context, resource, items) {
  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
    val item = items[position]
    if (item.isHint) {
      // The hint item takes no space in the drop-down list.
      return View(context).apply { layoutParams = ViewGroup.LayoutParams(0, 0) }
    } else {
      val binding: ItemInconvenienceReportSpinnerDropDownBinding = ItemInconvenienceReportSpinnerDropDownBinding.inflate(
        LayoutInflater.from(parent.context),parent,false)
      // An item with no type keeps the text from the inflated layout.
      item.type?.let{
        binding.dropdownTitle.text = it.text
      }
      return binding.root
    }
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    // A new binding is inflated on every call, and convertView is not reused.
    val binding: ItemInconvenienceReportSpinnerBinding = ItemInconvenienceReportSpinnerBinding.inflate(
        LayoutInflater.from(parent.context),parent,false)
    val item = items[position]
    if(item.isHint){
      binding.title.text = context.getString(R.string.inconvenience_report_type_title)
      binding.desc.text = context.getString(R.string.inconvenience_report_required_text)
    }else if(!item.isHint){
      item.type?.let {
        binding.title.text = it.text
        // Clearing desc removes the required-text line that the hint shows.
        binding.desc.text = ""
      }
    }
    return binding.root
  }

  /**
   * A disabled position can't be chosen from the open list, which keeps the hint from being
   * selected by the user.
   */
  override fun isEnabled(position: Int): Boolean = !items[position].isHint
}
