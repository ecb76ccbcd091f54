/*
 * Row data for a listed fan, where hearts defaults to null when it is not given.
 */
package to.valreza.android.model

data class ExploreFanListItem(
    val uid: String,
    val name: String,
    val username: String,
    val profileUrl: String,
    val hearts: Int? = null,
)
