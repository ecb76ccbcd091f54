/*
 * Builds a two-layer drawable that draws a background resource beneath a circular progress
 * spinner. The spinner is sized, colored and started as soon as the layer is built.
 */
package to.valreza.android.component

import android.content.Context
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import to.valreza.android.R

/**
 * Layers draw in array order, so the background comes first and sits under the spinner.
 */
class CircularProgressLayerDrawable(context: Context) : LayerDrawable(
  arrayOf(
    ContextCompat.getDrawable(context, R.drawable.bg_circular_progress),
    createProgressDrawable(context)
  )
)

private fun createProgressDrawable(context: Context): CircularProgressDrawable =
  CircularProgressDrawable(context).apply {
    centerRadius =
      context.resources.getDimensionPixelSize(R.dimen.circular_progress_inner_radius).toFloat()
    strokeWidth =
      context.resources.getDimensionPixelSize(R.dimen.circular_progress_stroke_width).toFloat()
    setColorSchemeColors(context.getColor(R.color.gray70))
    /**
     * The animation starts here, so the spinner already turns when shown and no caller needs to
     * call start.
     */
    start()
  }
