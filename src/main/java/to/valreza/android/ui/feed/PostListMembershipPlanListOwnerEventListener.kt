/*
 * Callbacks for clicks on an owner plan row or on its title.
 */
package to.valreza.android.ui.feed

internal interface PostListMembershipPlanListOwnerEventListener {
    fun onItemClicked(id: String)
    fun onItemTitleClicked(id: String, title: String)
}
