/*
 * Row model for the bookmark management list that pairs a profile with a per-row checked flag. It
 * keeps id, image URL and verified-badge visibility as fields and builds display text from a
 * Context.
 */
package to.valreza.android.ui.model.bookmarkManagement

import android.content.Context
import to.valreza.android.R
import to.valreza.android.model.Profile

data class BookmarkManagementHomeListItem(
    private val profile: Profile,
    val isChecked: Boolean
) {
    val id: String = profile.uid
    val profileUrl: String = profile.safeProfileUrl
    val isVerifiedIconVisible: Boolean = profile.isCeleb

    fun buildDescriptionText(context: Context): String {
        return context.getString(R.string.usernameFormat, profile.username)
    }

    /**
     * Gives the same getSafeName result as getNameText.
     */
    fun buildTitleText(context: Context): String {
        return profile.getSafeName(context)
    }

    fun getNameText(context: Context): String  {
        return profile.getSafeName(context)
    }

    companion object {
        /**
         * Reuses the source item's profile; the caller supplies the checked state.
         */
        fun from(
            item: BookmarkListItem,
            isChecked: Boolean
        ): BookmarkManagementHomeListItem {
            return BookmarkManagementHomeListItem(
                profile = item.profile,
                isChecked = isChecked
            )
        }
    }
}
