/*
 * Non-suspending step that asks the view model to refresh stores.
 */
package to.valreza.android.ui.feed

private fun refreshStoresStep(postListViewModel: PostListViewModel) =
    postListViewModel.refreshStores()
