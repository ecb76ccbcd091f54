/*
 * Describes one dropdown entry whose title, colors and icon are optional resource ids or text.
 */
package to.valreza.android.ui.model.component

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * originalType accepts any value, so code reading it must cast.
 */
data class ValrezaDropDownItem(
    @StringRes val title: Int? = null,
    val titleText: String? = null,
    @ColorRes val titleColor: Int? = null,
    @DrawableRes val icon: Int? = null,
    @ColorRes val iconTint: Int? = null,
    val originalType: Any? = null,
)
