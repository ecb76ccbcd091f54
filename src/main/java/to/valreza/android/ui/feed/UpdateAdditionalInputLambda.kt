/*
 * Callable that sets the additional-data input adapter's visibility from each Boolean it receives,
 * true showing it.
 */
package to.valreza.android.ui.feed

@Suppress("FunctionName")
internal class UpdateAdditionalInputLambda(
    private val additionalDataInputLayoutAdapter: PostListAdditionalDataInputAdapter
): (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        additionalDataInputLayoutAdapter.isVisible = visible
    }
}
