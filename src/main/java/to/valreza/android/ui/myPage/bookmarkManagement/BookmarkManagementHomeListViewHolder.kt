/*
 * Shows one bookmark-management row and turns check-box taps into selection requests for the
 * intent listener. bind stores the item, gives it and the listener to the data binding and loads
 * the profile image. The click handler is set once in init and always reads the most recently
 * bound item, so a recycled holder reports the row it currently shows.
 */
package to.valreza.android.ui.myPage.bookmarkManagement

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemBookmarkManagementHomeListBinding
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeListItem
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeUiIntentListener
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaGlide

internal class BookmarkManagementHomeListViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemBookmarkManagementHomeListBinding,
    private val intentListener: BookmarkManagementHomeUiIntentListener,
) : LifecycleViewHolder(lifecycleOwner, binding.root) {
    /**
     * Null until the first bind; taps before that are ignored.
     */
    private var boundItem: BookmarkManagementHomeListItem? = null

    init {
        binding.checkBoxClickable.setOnClickListener {
            val item = boundItem ?: return@setOnClickListener
            // Sends the opposite of what the box shows as the requested state; for example, a
            // checked box sends false.
            intentListener.select(item.id, !binding.checkBox.isChecked)
        }
    }

    fun bind(item: BookmarkManagementHomeListItem) {
        boundItem = item
        binding.item = item
        binding.listener = intentListener
        // The holder is the lifecycle owner, so LiveData in the layout follows this row's
        // lifecycle and not the screen's.
        binding.lifecycleOwner = this

        ValrezaGlide.loadProfileImage(binding.profileImage, item.profileUrl)

        // Applies the binding at once, so a rebound row never shows the previous item for a frame.
        binding.executePendingBindings()
    }

    private companion object {

        private const val TAG = "BookmarkHomeListViewHolder"
    }
}
