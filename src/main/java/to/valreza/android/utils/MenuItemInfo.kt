/*
 * Data for one menu entry: group, optional icon and icon color, text color and title.
 */
package to.valreza.android.utils

interface MenuItemInfo {
    val groupId: Int

    @get:androidx.annotation.DrawableRes
    val icon: Int?

    @get:androidx.annotation.ColorRes
    val iconColor: Int?

    @get:androidx.annotation.ColorRes
    val textColor: Int

    val title: String
}
