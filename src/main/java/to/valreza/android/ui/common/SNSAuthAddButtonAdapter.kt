/*
 * Supplies a list that shows at most one add button, whose only item is a placeholder object
 * switched on and off by setPlaceholderVisible. Each created holder gets this adapter and the
 * lifecycle owner, and every bind hands it the same AddButtonListener, so all clicks reach one
 * caller.
 */
package to.valreza.android.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemSnsAuthButtonAddBinding
import to.valreza.android.model.SwitchToCelebButtonItem
import to.valreza.android.utils.LifecycleAdapter

class SNSAuthAddButtonAdapter(
    val lifecycleOwner: LifecycleOwner,
    private val listener: AddButtonListener
) : LifecycleAdapter<SNSAuthAddButtonViewHolder>() {
    /**
     * Holds zero or one placeholder; only the count matters, since the element itself is never
     * read.
     */
    private val items = mutableListOf<Any>()

    override fun getItemCount(): Int = items.size

    override fun bindItem(holder: SNSAuthAddButtonViewHolder, position: Int) {
        holder.setEventListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SNSAuthAddButtonViewHolder {
        val binding = ItemSnsAuthButtonAddBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SNSAuthAddButtonViewHolder(
            lifecycleOwner = lifecycleOwner,
            adapter = this@SNSAuthAddButtonAdapter,
            binding = binding
        )
    }

    /**
     * The size checks make repeated calls harmless: calling with true twice inserts one item, and
     * calling with false on an empty list does nothing.
     */
    /**
     * The add button shows while fewer than three other items exist.
     */
    fun setAddButtonEnabled(otherItems: List<SwitchToCelebButtonItem.OtherItem>) = setPlaceholderVisible(otherItems.size < 3)

    fun setPlaceholderVisible(isVisible: Boolean) {
        if (!isVisible) {
            if (items.size == 1) {
                items.removeAt(0)
                notifyItemRemoved(0)
            }
        } else {
            if (items.size == 0) {
                items.add(Any())
                notifyItemInserted(0)
            }
        }
    }
}
