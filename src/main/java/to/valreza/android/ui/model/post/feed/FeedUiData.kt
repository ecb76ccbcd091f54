/*
 * Feed screen state beside the item list: screening info, whether the app bar is expanded, and
 * creator settings.
 */
package to.valreza.android.ui.model.post.feed

import to.valreza.android.data.model.quareLin.QuareLinState
import to.valreza.android.model.ScreeningInfo

data class FeedUiData(val screeningInfo: ScreeningInfo? = null, val isAppBarLayoutExpanded: Boolean = true, val quareLinState: QuareLinState? = null)
