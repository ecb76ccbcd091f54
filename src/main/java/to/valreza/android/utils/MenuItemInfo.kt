/*
 * Data for one menu entry: group, optional icon and icon color, text color and title.
 */
package to.valreza.android.utils

interface MenuItemInfo {
    val groupId: Int

    @get:i.v_2
    val icon: Int?

    @get:i.n_2
    val iconColor: Int?

    @get:i.n_2
    val textColor: Int

    val title: String
}
