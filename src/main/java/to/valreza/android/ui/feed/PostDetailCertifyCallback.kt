/*
 * Runs once the viewer has passed the adult certification asked for on a post detail: reloads the
 * post, so content that was locked behind the certification is shown.
 */
package to.valreza.android.ui.feed

internal class PostDetailCertifyCallback(
    private val fragment: PostDetailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refresh()
    }
}
