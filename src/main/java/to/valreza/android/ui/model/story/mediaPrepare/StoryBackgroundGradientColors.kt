/*
 * Holds the two Int colors of a story background gradient.
 */
package to.valreza.android.ui.model.story.mediaPrepare

import i.l_2

data class StoryBackgroundGradientColors(
    @param:l_2 val primaryGradientColor: Int,
    @param:l_2 val secondaryGradientColor: Int
)
