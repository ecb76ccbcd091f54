/*
 * Holds an optional background drawable resource and an optional point color for a tooltip; null
 * leaves either one unset.
 */
package to.valreza.android.component

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class TooltipBackground(
  @DrawableRes
  val backgroundResId: Int? = null,
  @ColorInt
  val pointColor: Int? = null
)
