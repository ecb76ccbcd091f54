/*
 * Holds a rank number plus my own profile name and URL, both nullable.
 */
package to.valreza.android.ui.model.profile

data class ProfileFanUiRankData(
    val rank: Int,
    val myProfileName: String?,
    val myProfileUrl: String?,
)
