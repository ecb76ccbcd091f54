/*
 * Outcome of a withdrawal request; Failure's message may be null.
 */
package to.valreza.android.model

sealed class WithdrawRequestResult {
    object Success : WithdrawRequestResult()

    data class Failure(val errorMessage: String? = null) : WithdrawRequestResult()
}
