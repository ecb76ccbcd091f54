/*
 * Wraps a Profile as a bookmark list entry keyed by its uid; the factory builds one from a
 * ProfileResponse with a new ProfileMapper.
 */
package to.valreza.android.ui.model.bookmarkManagement

import app.profile.mapper.ProfileMapper
import to.valreza.android.api.model.ProfileResponse
import to.valreza.android.model.Profile

data class BookmarkListItem(val profile: Profile) {
    val id: String = profile.uid

    companion object {
        fun from(
            response: ProfileResponse
        ): BookmarkListItem =
            BookmarkListItem(profile = ProfileMapper().toProfile(response))
    }
}
