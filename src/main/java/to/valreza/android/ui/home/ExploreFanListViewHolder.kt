/*
 * Shows one fan entry as a celebrity-list row and wires that row's click to the shared intent
 * listener. Each bind sets the name and formatted username, loads or clears the profile image, and
 * shows a short heart count only when the item has one. Every view is set on each call, because
 * holders are reused for other items.
 */
package to.valreza.android.ui.home

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemHomeListForCelebBinding
import com.bumptech.glide.Glide
import to.valreza.android.R
import to.valreza.android.model.ExploreFanListItem
import to.valreza.android.ui.model.explore.HomeUiIntentListener
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.formatShortCount

class ExploreFanListViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ExploreFanListAdapter,
    private val binding: ItemHomeListForCelebBinding,
    private val intentListener: HomeUiIntentListener
) :
    HomeListViewHolder(lifecycleOwner, adapter, binding.root) {

    companion object {
        const val TAG = "HomeUserPagedListVHCeleb"
    }

    fun bind(item: ExploreFanListItem) {
        val c = binding.root.context
        binding.name.text = item.name
        binding.username.text = c.getString(R.string.usernameFormat, item.username)

        // A blank URL clears any pending or shown Glide image, so a reused row does not keep the
        // previous fan's picture.
        if (item.profileUrl.isBlank()) {
            Glide.with(c).clear(binding.profileImage)
        } else {
            ValrezaGlide.loadImage(binding.profileImage, item.profileUrl)
        }

        // The listener is replaced on each bind, so a click always reports the uid of the item
        // bound last.
        binding.root.setOnClickListener {
            intentListener.onFanListItemClicked(item.uid)
        }

        // The hearts row is only shown when the item carries a heart count
        val hearts = item.hearts
        if (hearts != null) {
            binding.heartText.text = hearts.formatShortCount()
            binding.hearts.visibility = View.VISIBLE
        } else {
            // Hiding it here matters for reused rows that showed hearts for an earlier item.
            binding.hearts.visibility = View.GONE
        }
    }
}
