/*
 * Holds one spinner row: a drawable resource, an optional tint color and a title.
 */
package to.valreza.android.ui.common

import androidx.annotation.DrawableRes

data class ValrezaSpinnerViewItem(
    @DrawableRes val icon: Int,
    val iconTint: Int? = null,
    val title: String
)
