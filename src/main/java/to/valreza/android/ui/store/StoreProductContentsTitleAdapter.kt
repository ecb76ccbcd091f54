/*
 * Renders a single title row for a product. The ProductInfo held here and the author click
 * listener are both passed to the view holder on every bind, and setProductInfo replaces the info
 * and redraws.
 */
package to.valreza.android.ui.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.StoreProductContentsTitleBinding
import to.valreza.android.model.ProductInfo
import to.valreza.android.utils.LifecycleAdapter

class StoreProductContentsTitleAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val listener: AuthorClickListener
) : LifecycleAdapter<StoreProductContentsTitleViewHolder>() {

    /**
     * Stays null until setProductInfo runs, so a bind before then passes null to the view holder.
     */
    internal var productInfo : ProductInfo? = null

    /**
     * Always reports one row, even while productInfo is still null.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            StoreProductContentsTitleViewHolder {
        val binding = StoreProductContentsTitleBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreProductContentsTitleViewHolder(lifecycleOwner, this, binding)
    }

    override fun bindItem(holder: StoreProductContentsTitleViewHolder, position: Int) {
        holder.bindTitle(productInfo, listener)
    }

    fun setProductInfo(info: ProductInfo) {
        productInfo = info
        notifyDataSetChanged()
    }
}
