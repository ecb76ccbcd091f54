/*
 * Models releasing an account block as either success or failure with an optional message.
 */
package to.valreza.android.model

sealed class ReleaseAccountBlockResult {
    object Succeeded : ReleaseAccountBlockResult()
    data class Failed(val message: String? = null) :
        ReleaseAccountBlockResult()
}
