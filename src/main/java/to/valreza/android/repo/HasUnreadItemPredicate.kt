/*
 * True when the paged list holds at least one item.
 */
package to.valreza.android.repo

import androidx.paging.PagedList

private object HasUnreadItemPredicate : (PagedList<String>)->Boolean {
    override fun invoke(it: PagedList<String>): Boolean {
        return it.size > 0
    }
}
