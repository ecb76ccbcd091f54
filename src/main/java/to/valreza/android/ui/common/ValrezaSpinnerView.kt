/*
 * Builds a dropdown from an inflated layout: a header row shows the selected item, and a list
 * below it opens and closes. Tapping the header flips `expanded`, and updateExpandedState sets the
 * arrow icon, filled state and list visibility to match. Choosing a list item updates the header,
 * forwards the index to the caller's listener and collapses the list. setSelectableListItems must
 * receive a non-empty list, because it shows the first item at once.
 */
package to.valreza.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import app.databinding.ValrezaSpinnerBinding
import to.valreza.android.R
import to.valreza.android.utils.Log

class ValrezaSpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes,
) {
    companion object {
        private const val TAG = "ValrezaSpinner"

        /**
         * Declared as an extension inside the companion so it can reach the private `expanded`
         * field of the instance.
         */
        private fun ValrezaSpinnerView.toggleSpinner(view: View) {
            Log.debug(TAG, "clicked!")
            expanded = !expanded
            updateExpandedState()
        }

        private fun ValrezaSpinnerView.onRootClicked(view: View) {
            Log.debug(TAG, "rootView clicked!")
        }
    }

    /**
     * Attaching to this FrameLayout makes the inflated layout its only content.
     */
    private val binding = ValrezaSpinnerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var expanded = false

    val currentSelectedItemPosition = MutableLiveData<Int?>(null)

    init {
        // set listener
        binding.selectedItemLayout.setOnClickListener {
            toggleSpinner(it)
        }

        // rootView is View.getRootView(); during construction, before this view has a parent, that
        // is this view itself.
        rootView.setOnClickListener {
            onRootClicked(it)
        }
    }

    fun setSelectableListItems(
        items: List<ValrezaSpinnerViewItem>,
        eventListener: ItemClickListener
    ) {
        val adapter = ValrezaSpinnerAdapter(
            object : ItemClickListener {
                override fun onItemClick(index: Int) {
                    // The index comes from the adapter and must lie within `items`.
                    setSelectedItem(items[index])
                    eventListener.onItemClick(index)
                    // Collapses the list after a choice, since it is only visible while expanded.
                    expanded = !expanded
                    updateExpandedState()
                }
            }
        )

        binding.selectableItemList.adapter = adapter

        adapter.submitItems(items)

        // update current selected view
        setSelectedItem(items[0])

        // Replaces any click listener already set on the parent, which is cast to View.
        parent?.let {
            (it as View).setOnClickListener {
                Log.debug(TAG, "parent onClick!")
            }
        }
    }

    private fun updateExpandedState() {
        if (expanded) {
            binding.selectedItemArrow.setImageResource(R.drawable.ic_arrow_up)
            binding.root.stateFilled = true
            binding.selectableListLayout.isVisible = true
        } else {
            binding.selectedItemArrow.setImageResource(R.drawable.ic_arrow_down)
            binding.root.stateFilled = false
            binding.selectableListLayout.isVisible = false
        }
    }

    fun setSelectedItem(item: ValrezaSpinnerViewItem) {
        binding.selectedItemIcon.setImageResource(item.icon)
        binding.selectedItemTitle.setText(item.title)
        // A null tint clears the filter so a tint from a previously selected item does not carry
        // over.
        item.iconTint?.let {
            binding.selectedItemIcon.setColorFilter(it)
        } ?: binding.selectedItemIcon.clearColorFilter()
    }

    fun setStateError(isError: Boolean) {
        binding.rootLayout.stateError = isError
    }
}
