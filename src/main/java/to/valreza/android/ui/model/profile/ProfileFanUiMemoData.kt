/*
 * Holds a memo's text together with its color as an Int.
 */
package to.valreza.android.ui.model.profile

data class ProfileFanUiMemoData(
    val memoContent: String,
    val memoContentColor: Int,
)
