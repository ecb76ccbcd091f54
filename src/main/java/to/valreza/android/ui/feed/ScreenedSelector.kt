/*
 * Extracts the isScreened flag from a ScreeningInfo, mapping screening state to a plain Boolean.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.ScreeningInfo

private object ScreenedSelector : (ScreeningInfo) -> Boolean {
    override fun invoke(screening: ScreeningInfo): Boolean {
        return screening.isScreened
    }
}
