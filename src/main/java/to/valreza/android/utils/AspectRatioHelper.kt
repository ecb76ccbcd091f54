/*
 * Maps a width and height to one of three ratios and falls back to 1:1 when either is zero or
 * negative.
 */
package to.valreza.android.utils

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object AspectRatioHelper {
    fun chooseRatio(width: Int, height: Int): DimensionRatio {
        if (width > 0 && height > 0) {
            val aspectRatio = width.toFloat() / height
            // Example: 1080x1920 gives 0.5625, which is at most 0.75, so the result is 3:4.
            return if (aspectRatio <= 3.0 / 4) {
                DimensionRatio.RATIO_3_4
            } else if (aspectRatio < 16.0 / 9) {
                DimensionRatio.RATIO_1_1
            } else {
                DimensionRatio.RATIO_16_9
            }
        }

        // default ratio 1:1
        return DimensionRatio.RATIO_1_1
    }
}
