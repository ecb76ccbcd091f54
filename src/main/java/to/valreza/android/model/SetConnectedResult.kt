/*
 * Closed set of singleton outcomes, so an exhaustive when over it needs no else branch.
 */
package to.valreza.android.model

sealed class SetConnectedResult {
    object Succeeded: SetConnectedResult()

    object Unauthorized: SetConnectedResult()

    object FailedWithApiError: SetConnectedResult()

    object Failed: SetConnectedResult()
}
