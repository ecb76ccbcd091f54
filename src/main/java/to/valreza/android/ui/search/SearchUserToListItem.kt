/*
 * Maps one searched user to its search home list item by delegating to the item's from factory.
 */
package to.valreza.android.ui.search

import to.valreza.android.data.model.search.SearchedUser
import to.valreza.android.ui.model.search.SearchHomeListUserItem

internal class SearchUserToListItem : suspend (SearchedUser) -> SearchHomeListUserItem {
    override suspend fun invoke(user: SearchedUser): SearchHomeListUserItem {
        return SearchHomeListUserItem.from(user)
    }
}
