/*
 * Callable that shows or hides the empty-status adapter according to the Boolean it receives.
 */
package to.valreza.android.ui.feed

@Suppress("FunctionName")
internal class UpdateEmptyStatusLambda(
    private val emptyStatusAdapter: PostListEmptyStatusAdapter
): (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        emptyStatusAdapter.isVisible = visible
    }
}
