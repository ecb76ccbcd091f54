/*
 * A screen that keeps the views it has looked up by id: findCachedViewById returns the cached view
 * or finds and caches it, and clearFindViewByIdCache drops them all when the view is destroyed.
 */
package to.valreza.android.ui.myPage

import android.view.View

interface FindViewByIdCache {
    fun clearFindViewByIdCache()

    fun findCachedViewById(id: Int): View?
}
