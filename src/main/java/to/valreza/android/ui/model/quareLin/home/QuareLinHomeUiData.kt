/*
 * Bundles the user, the creator setting state and the tooltip flag. All default to null, so an
 * empty instance is valid.
 */
package to.valreza.android.ui.model.quareLin.home

import to.valreza.android.data.model.quareLin.QuareLinState
import to.valreza.android.model.AuthUser

data class QuareLinHomeUiData(
    val me: AuthUser? = null,
    val state: QuareLinState? = null,
    val isEditGuideTooltipVisible: Boolean? = null,
)
