/*
 * Adapter for the list of downloadable attachments. Each row is bound from the current list
 * together with the shared click listener. A flag marks the final position so only that row adds
 * bottom padding. Lists are replaced whole through submitList, which redraws every row.
 */
package to.valreza.android.ui.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.StoreProductContentsFileListingBinding
import to.valreza.android.model.ProductAttachmentsDownload
import to.valreza.android.utils.LifecycleAdapter

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class StoreProductContentsFileListingAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: FileAttachmentClickListener
) : LifecycleAdapter<StoreProductContentsFileListingViewHolder>() {

    private var items = emptyList<ProductAttachmentsDownload>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The last-item flag is true only at the final index: with three files, position 2 gets
     * padding and positions 0 and 1 do not.
     */
    override fun bindItem(holder: StoreProductContentsFileListingViewHolder, position: Int) {
        holder.bindFile(
            items[position],
            eventListener,
            position == items.size - 1
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoreProductContentsFileListingViewHolder {
        return StoreProductContentsFileListingViewHolder(
            lifecycleOwner,
            this,
            StoreProductContentsFileListingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The stored list is swapped and every row is redrawn, so a shorter list also moves the
     * padding to the new last row.
     */
    fun submitList(list: List<ProductAttachmentsDownload>) {
        items = list
        notifyDataSetChanged()
    }
}
