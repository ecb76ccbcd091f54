/*
 * Login screen state: result and alert are handed to SimpleUiStateBase; the region code and an
 * auth error for the screen to show are extra.
 */
package to.valreza.android.model

data class LoginUiState(
    override val result: LoginUiStateResult? = null,
    override val alertMessage: SimpleUiStateAlert? = null,
    val telNetworkRegionCode: String? = null,
    val error: AuthError? = null,
) : SimpleUiStateBase<LoginUiStateResult>(
    result, alertMessage
) {
    companion object {
        /**
         * Starting state, with no result, alert or region code.
         */
        val Init = LoginUiState()
    }
}
