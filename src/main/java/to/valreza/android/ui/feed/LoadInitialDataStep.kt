/*
 * Suspending step that runs the view model's initial data load.
 */
package to.valreza.android.ui.feed

private suspend fun loadInitialDataStep(postListViewModel: PostListViewModel) =
    postListViewModel.loadInitialData()
