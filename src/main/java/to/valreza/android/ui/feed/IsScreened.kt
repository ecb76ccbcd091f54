/*
 * Reads the screening flag straight from the given screening info.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.ScreeningInfo

private object IsScreened : (ScreeningInfo) -> Boolean {
    override fun invoke(screeningInfo: ScreeningInfo): Boolean =
        screeningInfo.isScreened
}
