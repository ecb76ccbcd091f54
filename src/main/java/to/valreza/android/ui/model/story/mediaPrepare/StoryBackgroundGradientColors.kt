/*
 * Holds the two Int colors of a story background gradient.
 */
package to.valreza.android.ui.model.story.mediaPrepare

import androidx.annotation.ColorInt

data class StoryBackgroundGradientColors(
    @param:ColorInt val primaryGradientColor: Int,
    @param:ColorInt val secondaryGradientColor: Int
)
