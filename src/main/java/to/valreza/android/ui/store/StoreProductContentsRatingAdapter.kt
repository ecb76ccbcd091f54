/*
 * Shows exactly one rating row whose value is held in this adapter. Each bind passes the current
 * value and the RatingListener to the view holder, and setRating stores a new value and redraws.
 */
package to.valreza.android.ui.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.RatingContentsBinding
import to.valreza.android.utils.LifecycleAdapter

class StoreProductContentsRatingAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: RatingListener
) : LifecycleAdapter<StoreProductContentsRatingViewHolder>() {

    /**
     * Stays 0 until setRating is called; no range is enforced here.
     */
    private var rating = 0

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreProductContentsRatingViewHolder {
        val binding = RatingContentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreProductContentsRatingViewHolder(lifecycleOwner, this, binding)
    }

    override fun bindItem(holder: StoreProductContentsRatingViewHolder, position: Int) {
        holder.bindRating(eventListener, rating)
    }

    fun setRating(rating: Int) {
        this.rating = rating
        // Redraws the whole list because the only row depends on this field.
        notifyDataSetChanged()
    }
}
