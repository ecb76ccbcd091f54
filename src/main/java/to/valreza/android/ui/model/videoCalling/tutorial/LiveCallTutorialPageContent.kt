/*
 * Groups one tutorial page's image, title and description as resource ids, not loaded values.
 */
package to.valreza.android.ui.model.videoCalling.tutorial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class LiveCallTutorialPageContent(
    @DrawableRes val img: Int,
    @StringRes val title: Int,
    @StringRes val desc: Int
)
