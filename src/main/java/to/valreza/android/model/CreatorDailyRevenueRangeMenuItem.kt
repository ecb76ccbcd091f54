/*
 * Describes one menu entry for a CreatorDailyRevenueRange; only range and title must be given, and
 * the other MenuItemInfo fields take defaults.
 */
package to.valreza.android.model

import to.valreza.android.R
import to.valreza.android.utils.MenuItemInfo

data class CreatorDailyRevenueRangeMenuItem(
    val range: CreatorDailyRevenueRange,
    override val groupId: Int = 0,
    override val title: String,
    override val textColor: Int = R.color.gray100,
    // Drawable resource id
    override val icon: Int = 2131231413,
    override val iconColor: Int = R.color.white
) : MenuItemInfo
