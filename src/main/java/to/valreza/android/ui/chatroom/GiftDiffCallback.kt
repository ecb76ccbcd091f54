/*
 * Tells a RecyclerView list differ when two Gift entries are the same item, by matching id, and
 * when a matched item must be redrawn, by comparing the whole objects with equals.
 */
package to.valreza.android.ui.chatroom

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import to.valreza.android.model.Gift

@StabilityInferred(parameters = 0)
public class GiftDiffCallback : DiffUtil.ItemCallback<Gift>() {
    override fun areItemsTheSame(oldItem: Gift, newItem: Gift): Boolean = oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Gift, newItem: Gift): Boolean = oldItem == newItem
}
