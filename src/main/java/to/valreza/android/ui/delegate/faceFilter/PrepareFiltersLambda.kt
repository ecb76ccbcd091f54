/*
 * Wraps the repository's filter preparation as a suspend block that runs in the caller's coroutine
 * scope.
 */
package to.valreza.android.ui.delegate.faceFilter

import kotlinx.coroutines.CoroutineScope

internal class PrepareFiltersLambda(private val delegate: CreateFilterPanelStateDelegate) {
    val send: suspend CoroutineScope.() -> Unit = {
        delegate.faceFilterRepo
            .prepare()
    }
}
