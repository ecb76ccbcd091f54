/*
 * Events from the viewer screen that replace its bottom bar type or its membership; either payload
 * may be null.
 */
package to.valreza.android.ui.model.liveCast

import to.valreza.android.ui.model.liveCast.chat.FanBottomBarType

sealed class LiveCastViewerMainUiEvent {
    data class FanBottomBarTypeUpdate(val fanBottomBarType: FanBottomBarType?) : LiveCastViewerMainUiEvent()
	data class MembershipUpdate(val membership: Membership?) : LiveCastViewerMainUiEvent()
}
