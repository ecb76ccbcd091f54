/*
 * Tells the view model whether the reply text is blank, so whitespace-only input such as "   "
 * counts as blank.
 */
package to.valreza.android.ui.feed

internal class ReplyInputBinder(
    private val viewModel: PostDetailViewModel
) : (String) -> Unit {

    override fun invoke(input: String) {
        onInputTrimmed(input)
    }

    private fun onInputTrimmed(input: String) {
        viewModel.setReplyBlank(input.trim().isBlank())
    }
}
