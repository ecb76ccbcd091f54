/*
 * Decides whether the selected tab should show loading by combining a shared loading flag with
 * that tab's own flag.
 */
package to.valreza.android.ui.feed

import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.utils.Quadruple

private object IsLoadingTabs :
    (Quadruple<PostListTab, Boolean, Boolean, Boolean>) -> Boolean {
    override fun invoke(tabData: Quadruple<PostListTab, Boolean, Boolean, Boolean>): Boolean {
        val (
            currentTab,
            isLoading,
            postLoadingStatus,
            storeLoadingStatus
        ) = tabData
        return when (currentTab) {
            PostListTab.POST -> isLoading || postLoadingStatus
            // The membership tab has no flag of its own here, so only the shared one counts.
            PostListTab.MEMBERSHIP -> isLoading
            PostListTab.STORE -> isLoading || storeLoadingStatus
        }
    }
}
