/*
 * Maps a searched user from the data layer into a flat list row for the search home user list.
 */
package to.valreza.android.ui.model.search

import to.valreza.android.data.model.search.SearchedUser

data class SearchHomeListUserItem(
    val id: String,
    val uid: String,
    val title: String,
    val description: String,
    val isCreator: Boolean,
    val imageUrl: String? = null
) {
    val isVerifiedIconVisible = isCreator

    // Receives this row's taps; kept out of equality, so a new listener is no content change
    var intentListener: SearchHomeListUserItemIntentListener? = null

    companion object {
        /**
         * Both id and uid take the user's uid, and the verified icon simply follows the creator
         * flag.
         */
        fun from(user: SearchedUser) = SearchHomeListUserItem(
            id = user.uid,
            uid = user.uid,
            title = user.name,
            description = user.description,
            isCreator = user.isCreator,
            imageUrl = user.profileUrl
        )
    }
}
