/*
 * Suspending step that reloads the first page through the view model.
 */
package to.valreza.android.ui.feed

private suspend fun reloadFirstPageStep(model: PostListViewModel) {
    model.reloadFirstPage()
}
