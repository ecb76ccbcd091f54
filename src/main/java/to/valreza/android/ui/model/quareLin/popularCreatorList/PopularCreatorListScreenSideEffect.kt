/*
 * One-off events the popular-creator list emits: open a Uri in a browser custom tab, or open a
 * creator's wall by uid.
 */
package to.valreza.android.ui.model.quareLin.popularCreatorList

import android.net.Uri

sealed class PopularCreatorListScreenSideEffect {
    data class OpenBrowserCustomTab(val uri: Uri) : PopularCreatorListScreenSideEffect()
    data class GoToCreatorWall(val uid: String) : PopularCreatorListScreenSideEffect()
}
