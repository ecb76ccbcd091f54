/*
 * Login screen state: result and alert are handed to SimpleUiStateBase, and the region code is
 * extra.
 */
package to.valreza.android.model

data class LoginUiState(
    override val result: LoginUiStateResult? = null,
    override val alertMessage: SimpleUiStateAlert? = null,
    val telNetworkRegionCode: String? = null,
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
