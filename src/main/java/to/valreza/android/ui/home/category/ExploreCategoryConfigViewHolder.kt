/*
 * Binds one category setting row: a title, highlighted with a red-to-pink gradient when flagged,
 * and a switch showing whether the category is active. Tapping the switch reports its new state to
 * a `CheckedChangeListener`. Two shadow views double as a loading indicator, toggled by
 * `showLoading` and `hideLoading`.
 */
package to.valreza.android.ui.home.category

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemExploreCategoryConfigBinding
import to.valreza.android.R
import to.valreza.android.model.CategoryConfigDataItem
import to.valreza.android.utils.GradientTextSpan
import to.valreza.android.utils.ListGroupViewHolder

@StabilityInferred(parameters = 0)
class ExploreCategoryConfigViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ExploreCategoryConfigAdapter,
    val binding: ItemExploreCategoryConfigBinding,
) : ListGroupViewHolder(lifecycleOwner, adapter, binding.root) {

    fun bind(item: CategoryConfigDataItem, eventListener: CheckedChangeListener) {
        val context = binding.root.context
        // `highlight` is nullable, so only an explicit true gets the gradient. Null and false both
        // fall through to plain text.
        if (item.highlight  != null && item.highlight == true) {
            val text = SpannableString.valueOf(item.name)
            // The span covers the whole name, from 0 to `name.length`. For a 6-character name it
            // spans 0 to 6.
            text.setSpan(
                GradientTextSpan(
                    item.name,
                    context.getColor(R.color.liveGradientRed),
                    context.getColor(R.color.liveGradientPink)
                ),
                0, item.name.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            binding.categoryTitle.text = text
        } else {
            binding.categoryTitle.text = item.name
        }
        // The checked state is set before the listener is attached, so this programmatic set never
        // reaches `eventListener`.
        binding.categorySwitch.isChecked = item.isActive
        binding.categorySwitch.setOnClickListener {
            // A click listener runs after the switch has toggled itself, so `isChecked` here is
            // the new value the user chose.
            eventListener.onCheckedChanged(binding.categorySwitch.isChecked)
        }
    }

    fun hideLoading() {
        // Hiding both shadows is how this row shows that loading has ended.
        binding.categoryTopShadow.visibility = View.GONE
        binding.categoryBottomShadow.visibility = View.GONE
    }

    fun showLoading() {
        binding.categoryTopShadow.visibility = View.VISIBLE
        binding.categoryBottomShadow.visibility = View.VISIBLE
    }
}
