/*
 * Declares a suspending user search by keyword that returns a paged list.
 */
package to.valreza.android.repo.search

import to.valreza.android.data.model.search.SearchedUser
import to.valreza.android.utils.paging.PagingList

interface SearchRepository {
    suspend fun searchUsers(keyword: String): PagingList<SearchedUser>
}
